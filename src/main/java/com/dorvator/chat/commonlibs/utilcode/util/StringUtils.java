package com.dorvator.chat.commonlibs.utilcode.util;

import java.util.UUID;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * A random UUID in its 36-character form.
     */
    public static String get36UUID() {
        // A random (version 4) UUID in hyphenated hex, grouped 8-4-4-4-12.
        return UUID.randomUUID().toString();
    }
}
