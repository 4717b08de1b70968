/*
 * Shows a long toast with the application context, routing the call through
 * ThreadUtils.runOnUiThread so it runs on the main thread.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLong(final CharSequence text) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
