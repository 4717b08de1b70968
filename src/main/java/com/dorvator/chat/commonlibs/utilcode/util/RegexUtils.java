package com.dorvator.chat.commonlibs.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /**
     * A 1, then a digit 3 to 9, then nine more digits; "13800000000" matches.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /**
     * An 11-digit mainland China mobile number.
     */
    public static boolean isMobileExact(CharSequence input) {
        // matches() needs the whole input to fit, so surrounding spaces fail.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
