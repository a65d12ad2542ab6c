package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.GroupBean;

import java.util.Comparator;

/**
 * Sorts groups by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class GroupComparator implements Comparator<GroupBean> {

    @Override
    public int compare(GroupBean o1, GroupBean o2) {
        return PinyinComparator.compareLetters(o1.getLetters(), o2.getLetters());
    }
}
