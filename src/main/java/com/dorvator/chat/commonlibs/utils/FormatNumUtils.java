/*
 * Turns a count into a short display string: below 10000 it is plain digits (negatives included),
 * up to 99999999 it is in units of 万, and from 100000000 up it is in units of 亿. The two decimal
 * digits are cut, not rounded, and are dropped when both are zero.
 */
package com.dorvator.chat.commonlibs.utils;

public class FormatNumUtils {
    public static String numberFormat(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count >= 10000 && count < 100000000) {
            long ten_thousand = count / 10000;
            long x_thousand = count % 10000 / 1000;
            long x_hundred = count % 10000 % 1000 / 100;
            if (x_thousand > 0 || x_hundred > 0) {
                // A decimal is kept when either digit is non-zero: 12345 gives "1.23万",
                // 10500 gives "1.05万" and 12000 gives "1.20万".
                return ten_thousand + "." + x_thousand + x_hundred + "万";
            } else {
                return ten_thousand + "万";
            }
        } else if (count >= 100000000) {
            // Same scheme one unit up: 123456789 gives 1, 2 and 3, so "1.23亿"; 100000000 gives
            // "1亿"; 199999999 gives "1.99亿", because the digits are cut rather than rounded.
            long hundredMillion = count / 100000000;
            long x_ten_thousand = count % 100000000 / 10000000;
            long x_thousand = count % 100000000 % 10000000 / 1000000;
            if (x_ten_thousand > 0 || x_thousand > 0) {
                return hundredMillion + "." + x_ten_thousand + x_thousand + "亿";
            } else {
                return hundredMillion + "亿";
            }
        }
        return null;
    }
}
