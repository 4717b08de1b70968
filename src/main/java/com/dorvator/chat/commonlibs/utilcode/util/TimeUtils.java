/*
 * Reads the current year, month and day of month from a default-zone Calendar as decimal strings;
 * each getter builds its own Calendar, so separate calls read the clock at separate moments.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import java.util.Calendar;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * 1 for January.
     */
    public static String getCurrentMonth() {
        // Calendar.MONTH counts from 0, so December's 11 becomes "12".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String getCurrentDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
