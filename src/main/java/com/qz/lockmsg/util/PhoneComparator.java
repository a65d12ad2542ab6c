package com.qz.lockmsg.util;

import com.qz.lockmsg.model.bean.PhoneDto;

import java.util.Comparator;

/**
 * Sorts device contacts by their index letters with "@" first and "#" last; equal letters compare equal.
 */
public class PhoneComparator implements Comparator<PhoneDto> {

    @Override
    public int compare(PhoneDto o1, PhoneDto o2) {
        return PinyinComparator.compareLetters(o1.getLetters(), o2.getLetters());
    }
}
