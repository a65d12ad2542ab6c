package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.GroupBean;

import java.util.Comparator;

/**
 * Sorts groups by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class GroupComparator implements Comparator<GroupBean> {

    @Override
    public int compare(GroupBean o1, GroupBean o2) {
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
