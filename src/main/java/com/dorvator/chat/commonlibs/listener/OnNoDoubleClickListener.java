/*
 * Lets subclasses implement onNoDoubleClick and receive only clicks spaced more than 600 ms apart.
 */
package com.dorvator.chat.commonlibs.listener;

import android.view.View;

/**
 * Drops clicks that come within 600 ms of the last accepted one.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 600;
    private long mLastClickTime = 0;

    public abstract void onNoDoubleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // mLastClickTime starts at 0, so the first click always passes; for example, clicks at
        // 1000 ms and 1500 ms produce one call.
        if (currentTime - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
