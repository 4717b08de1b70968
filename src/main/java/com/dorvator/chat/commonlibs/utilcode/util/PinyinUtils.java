package com.dorvator.chat.commonlibs.utilcode.util;

import java.nio.charset.Charset;

public final class PinyinUtils {

    /**
     * GB2312 codes where each initial's block of level-1 hanzi starts (A..Z, without I, U, V).
     */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private PinyinUtils() {
    }

    /**
     * The pinyin initial of the first character: a letter as it is, a common hanzi by its
     * pronunciation, anything else as "#".
     */
    public static String getPinyinFirstLetter(CharSequence ccs) {
        if (ccs == null || ccs.length() == 0) return "#";
        char c = ccs.charAt(0);
        // Letters are returned as typed, without changing case.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) return String.valueOf(c);
        try {
            // Characters outside GB2312 do not encode to two bytes and so give "#".
            byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (gb.length == 2) {
                // Combines the two bytes unsigned, e.g. 0xB0, 0xA1 -> 0xB0A1, the first start,
                // which gives "A".
                int code = ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF);
                // The last table entry is only an upper bound; codes at or above it, or below the
                // first entry, give "#".
                if (code >= GB_STARTS[0] && code < GB_STARTS[GB_STARTS.length - 1]) {
                    // Scans downward, so the first start not above the code marks the block; index
                    // i picks the i-th letter of INITIALS.
                    for (int i = GB_STARTS.length - 2; i >= 0; i--) {
                        if (code >= GB_STARTS[i]) return String.valueOf(INITIALS.charAt(i));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "#";
    }
}
