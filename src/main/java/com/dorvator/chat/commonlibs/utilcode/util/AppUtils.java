/*
 * Reads the app's name, package and version through the application context from Utils, and hands
 * foreground/background listener registration on to Utils.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        PackageManager pm = Utils.getApp().getPackageManager();
        // loadLabel returns a CharSequence, which String.valueOf turns into a String.
        return String.valueOf(Utils.getApp().getApplicationInfo().loadLabel(pm));
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
            // A missing versionName and an unknown package both give an empty string rather than
            // null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The listener hears each switch between foreground and background; the key replaces an
     * earlier listener of the same key.
     */
    public static void registerAppStatusChangedListener(Object key, Utils.OnAppStatusChangedListener listener) {
        Utils.addStatusListener(key, listener);
    }

    public static void unregisterAppStatusChangedListener(Object key) {
        Utils.removeStatusListener(key);
    }
}
