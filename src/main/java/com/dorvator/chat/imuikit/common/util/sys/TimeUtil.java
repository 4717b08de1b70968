/*
 * Turns timestamps into short Chinese time labels. commentTimeToMillis first normalises a string,
 * and getCommentTime measures its age against the current clock. getTimeShowString compares
 * calendar days in the default time zone instead of elapsed time.
 */
package com.dorvator.chat.imuikit.common.util.sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Accepts a plain millisecond string or a "yyyy-MM-dd HH:mm:ss" date-time; 0 when neither parses.
     */
    public static long commentTimeToMillis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            // A numeric string wins; anything else falls through to the date-time pattern.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException ignored) {
        }
        try {
            // Parsed in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 刚刚 / x分钟前 / x小时前 / x天前, then the date.
     */
    public static String getCommentTime(String creationTime) {
        long millis = commentTimeToMillis(creationTime);
        long diff = System.currentTimeMillis() - millis;
        // Future times give a negative diff and also read 刚刚. For example, a time 150000 ms old
        // gives 150000 / 60000 = 2分钟前, and an unparseable string becomes 0, which lands in the
        // date branch.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 3600 * 1000L) {
            return diff / 60000L + "分钟前";
        } else if (diff < 24 * 3600 * 1000L) {
            return diff / 3600000L + "小时前";
        } else if (diff < 7 * 24 * 3600 * 1000L) {
            // Up to 6 days old; 7 days or more switches to the plain date.
            return diff / (24 * 3600000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today: "HH:mm"; yesterday: "昨天" (+ time unless abbreviated); this year: "M月d日"; otherwise "yyyy/M/d".
     */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // Yesterday is found by stepping a copy of now back one day, which also rolls over month
        // and year boundaries.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return time;
        } else if (sameDay(yesterday, then)) {
            return abbreviate ? "昨天" : "昨天 " + time;
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date) + (abbreviate ? "" : " " + time);
        }
        return new SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(date) + (abbreviate ? "" : " " + time);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
