/*
 * Reads the ANDROID_ID secure setting through the application's content resolver and returns an
 * empty string when it is null.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
