/*
 * Converts text to pinyin one char at a time through pinyin4j, using one shared lower-case,
 * toneless format. A char with no reading is copied unchanged. getPingYin appends each full
 * reading and getFirstSpell only its first letter, and both take the first reading of a char that
 * has several.
 */
package com.qz.lockmsg.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters become lower-case toneless pinyin; every other character is kept as it is.
 */
public class PinyinUtils {

    /**
     * Shared by every conversion and configured once in the static block, before any call can use
     * it.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V the letter ü is written as v, so each reading is made of plain ASCII
        // letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            // A null or empty array means the char has no reading, e.g. a Latin letter or a digit;
            // a char with several readings gets its first one.
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error counts as no reading, so the char is kept as it is.
            return null;
        }
    }

    /** The full pinyin, e.g. "张三a" gives "zhangsana". */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = toPinyin(c);
            sb.append(pinyin == null ? String.valueOf(c) : pinyin);
        }
        return sb.toString();
    }

    /** The first pinyin letter of each character, e.g. "张三a" gives "zsa". */
    public static String getFirstSpell(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = toPinyin(c);
            sb.append(pinyin == null ? c : pinyin.charAt(0));
        }
        return sb.toString();
    }
}
