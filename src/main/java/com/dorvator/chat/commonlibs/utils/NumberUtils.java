/*
 * Number helpers: numToStr shortens counts of 10000 or more to one decimal place in units of 万.
 * changeY2F turns a decimal amount string into an int number of hundredths, rounding to two places
 * first.
 */
package com.dorvator.chat.commonlibs.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class NumberUtils {
    public static String numToStr(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        } else {
            NumberFormat format = NumberFormat.getInstance();
            try {
                Number num = format.parse(String.valueOf(number));
                // Divides by 10000 and keeps exactly one fraction digit, rounded by the format:
                // 98700 gives "9.9万" and 10000 gives "1.0万". With grouping off, 123450000 gives
                // "12345.0万"; the decimal mark follows the default locale.
                double temp = num.doubleValue() / 10000;
                format.setGroupingUsed(false);
                format.setMinimumFractionDigits(1);
                format.setMaximumFractionDigits(1);
                return format.format(temp) + "万";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public static int changeY2F(String amount) {
        // US symbols make the formatted text use a dot so Double.valueOf can read it back: "1.5"
        // becomes "1.50" and then 150. Non-numeric input throws NumberFormatException from
        // parseDouble.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double dd = Double.valueOf(df.format(Double.parseDouble(amount)));
        // round to avoid floating point truncation (e.g. 0.29 * 100 = 28.999...)
        return (int) Math.round(dd * 100);
    }

    public static void main(String[] args) {
        System.out.println(numToStr(10000));
        System.out.println(numToStr(98700));
        System.out.println(numToStr(987650));
        System.out.println(numToStr(90));
    }
}
