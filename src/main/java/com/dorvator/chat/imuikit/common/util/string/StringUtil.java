/*
 * Formats a fraction as a truncated whole percent: 0.456f gives "45%".
 */
package com.dorvator.chat.imuikit.common.util.string;

public class StringUtil {

    /**
     * 0.5f -> "50%"
     */
    public static String getPercentString(float percent) {
        return String.format(java.util.Locale.US, "%d%%", (int) (percent * 100));
    }
}
