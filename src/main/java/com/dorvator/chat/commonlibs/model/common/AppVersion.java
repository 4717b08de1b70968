/*
 * Wraps the Android version description in its own field; getAndroid returns null until setAndroid
 * is called.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

public class AppVersion implements Serializable {
    /**
     * android : {}
     */

    private AndroidAppVersion android;

    public AndroidAppVersion getAndroid() {
        return android;
    }

    public void setAndroid(AndroidAppVersion android) {
        this.android = android;
    }
}
