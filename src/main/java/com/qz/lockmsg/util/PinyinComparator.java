package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.SortBean;

import java.util.Comparator;

/**
 * Sorts contacts by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class PinyinComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean o1, SortBean o2) {
        return compareLetters(o1.getLetters(), o2.getLetters());
    }

    /** "@" first and "#" last, other letters in string order; equal letters compare equal. */
    static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        } else if (a.equals("@") || b.equals("#")) {
            return -1;
        } else if (a.equals("#") || b.equals("@")) {
            return 1;
        } else {
            return a.compareTo(b);
        }
    }
}
