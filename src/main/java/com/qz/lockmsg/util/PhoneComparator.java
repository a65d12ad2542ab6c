package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.PhoneDto;

import java.util.Comparator;

/**
 * Sorts device contacts by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class PhoneComparator implements Comparator<PhoneDto> {

    @Override
    public int compare(PhoneDto o1, PhoneDto o2) {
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
