/*
 * Reads the app's current display size in pixels from the resources of the Application supplied by
 * Utils.getApp().
 */
package com.dorvator.chat.commonlibs.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
