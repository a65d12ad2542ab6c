/*
 * Orders CodeBean entries by their letters. "@" always sorts first, "#" always sorts last, and all
 * other letters sort in normal string order.
 */
package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.CodeBean;

import java.util.Comparator;

public class CodeComparator implements Comparator<CodeBean> {

    @Override
    public int compare(CodeBean o1, CodeBean o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        }
        // For example, "@" against "A" gives -1 and "Z" against "#" gives -1. Equal letters return
        // 0 before these checks.
        if (o1.getLetters().equals("@")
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
