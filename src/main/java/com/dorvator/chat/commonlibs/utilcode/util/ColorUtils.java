package com.dorvator.chat.commonlibs.utilcode.util;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Replaces the alpha of color with alpha (0 to 1).
     */
    public static int setAlphaComponent(int color, float alpha) {
        // alpha 0.5 becomes 128, so 0xFF112233 turns into 0x80112233; the +0.5 rounds to nearest.
        return (color & 0x00FFFFFF) | ((int) (alpha * 255.0f + 0.5f) << 24);
    }
}
