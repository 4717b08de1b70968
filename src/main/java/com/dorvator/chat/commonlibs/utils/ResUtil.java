/*
 * Looks up strings, colours, dimensions and drawables without a Context argument by going through
 * Utils.getApp(), so each call depends on Utils being able to supply the Application.
 */
package com.dorvator.chat.commonlibs.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorvator.chat.commonlibs.utilcode.util.Utils;

/**
 * Resources of the app, read through Utils.getApp().
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the resource string's placeholders with String.format rules.
        return Utils.getApp().getString(resId, formatArgs);
    }

    public static int getColor(int colorResId) {
        // ContextCompat reads the colour with the app's theme where the platform supports it.
        return ContextCompat.getColor(Utils.getApp(), colorResId);
    }

    /**
     * A colour text such as "#FF4198FF".
     */
    public static int getColor(String colorString) {
        // Throws IllegalArgumentException for text Color cannot parse, such as one without a
        // leading '#'.
        return Color.parseColor(colorString);
    }

    public static int getDimen(int dimenResId) {
        // getDimensionPixelSize rounds to whole pixels and turns any non-zero size into at least 1
        // px.
        return Utils.getApp().getResources().getDimensionPixelSize(dimenResId);
    }

    public static Drawable getDrawable(int resId) {
        // ContextCompat picks the platform call that fits the running API level.
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }
}
