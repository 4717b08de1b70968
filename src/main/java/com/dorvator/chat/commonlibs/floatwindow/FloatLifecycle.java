/*
 * Routes two separate signals about the app leaving or returning to one LifecycleListener. A
 * broadcast receiver listens for system dialogs closing, and an app-status listener reports
 * foreground and background changes. The constructor registers both at once, and dismiss removes
 * both. Only onShow and onBackToDesktop are ever called from here.
 */
package com.dorvator.chat.commonlibs.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

class FloatLifecycle extends BroadcastReceiver {
    public final static String FLOAT_LIFE_CYCLE = "FLOAT_LIFE_CYCLE";
    private LifecycleListener mLifecycleListener;

    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    FloatLifecycle(LifecycleListener lifecycleListener) {
        mLifecycleListener = lifecycleListener;
        // Registered on the application context, the same one dismiss unregisters from. Calling
        // dismiss a second time makes unregisterReceiver throw IllegalArgumentException.
        Utils.getApp().registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // Registered under the FLOAT_LIFE_CYCLE tag, which dismiss uses to remove it. Coming to
        // the foreground calls onShow, and going to the background calls onBackToDesktop.
        AppUtils.registerAppStatusChangedListener(FLOAT_LIFE_CYCLE, new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                mLifecycleListener.onShow();
            }

            @Override
            public void onBackground() {
                mLifecycleListener.onBackToDesktop();
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Only the "homekey" reason counts, and any other reason is ignored. Putting the
                // constant first means a missing reason extra (null) simply fails the match.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    mLifecycleListener.onBackToDesktop();
                }
            }
        }
    }


    public void dismiss() {
        Utils.getApp().unregisterReceiver(this);
        AppUtils.unregisterAppStatusChangedListener(FLOAT_LIFE_CYCLE);
    }

}
