package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.PubBean;

import java.util.Comparator;

/**
 * Sorts public accounts by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class PubComparator implements Comparator<PubBean> {

    @Override
    public int compare(PubBean o1, PubBean o2) {
        return PinyinComparator.compareLetters(o1.getLetters(), o2.getLetters());
    }
}
