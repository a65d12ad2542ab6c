package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.PubBean;

import java.util.Comparator;

/**
 * Sorts public accounts by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class PubComparator implements Comparator<PubBean> {

    @Override
    public int compare(PubBean o1, PubBean o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
