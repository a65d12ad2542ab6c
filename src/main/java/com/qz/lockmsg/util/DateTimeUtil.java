package com.qz.lockmsg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times are milliseconds since the epoch; text is in the device's time zone.
 */
public class DateTimeUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String getCurTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Chat list time: "HH:mm" today, "MM-dd" this year, else "yyyy-MM-dd". */
    public static String format(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (sameDay(now, then)) {
            return fmt("HH:mm", time);
        }
        return fmt(now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd", time);
    }

    /** Message time: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String formatMsgList(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (sameDay(now, then)) {
            return fmt("HH:mm", time);
        }
        return fmt(now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", time);
    }

    /** True when the two times are at least three minutes apart, so the later one shows a date. */
    public static boolean in3min(Long recordTime, Long thisTime) {
        return Math.abs(thisTime - recordTime) >= 3 * 60 * 1000L;
    }

    /** A duration in milliseconds as "mm:ss". */
    public static String getMSTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getDateTimeFull(long time) {
        return fmt(FULL, time);
    }

    public static String getHMTime(Long time) {
        return fmt("HH:mm", time);
    }

    public static String getDate(Long time) {
        return fmt("yyyy-MM-dd", time);
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds as text; other text comes back unchanged. */
    public static String getLongTime(String time) {
        try {
            return String.valueOf(new SimpleDateFormat(FULL, Locale.getDefault()).parse(time).getTime());
        } catch (ParseException e) {
            return time;
        }
    }
}
