/*
 * Drops touch events that arrive within a set number of milliseconds (default 600) of the last
 * accepted one, and forwards the rest to onNoDoubleTouch.
 */
package com.dorvator.chat.commonlibs.listener;

import android.view.MotionEvent;
import android.view.View;

public abstract class OnNoDoubleTouchListener implements View.OnTouchListener {
    /**
     * 两次点击按钮之间的点击间隔默认不能少于600毫秒
     */
    private int mThrottleFirstTime = 600;
    private long mLastClickTime = 0;

    public OnNoDoubleTouchListener() {
    }

    /**
     * @param throttleFirstTime 毫秒
     */
    public OnNoDoubleTouchListener(int throttleFirstTime) {
        this.mThrottleFirstTime = throttleFirstTime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        long currentTime = System.currentTimeMillis();
        // The test is strictly greater, so an event exactly 600 ms later is dropped. Every action,
        // including MOVE and UP, is filtered the same way; a dropped event returns false and stays
        // unconsumed.
        if (currentTime - mLastClickTime > mThrottleFirstTime) {
            mLastClickTime = currentTime;
            return onNoDoubleTouch(v, event);
        }
        return false;
    }

    public abstract boolean onNoDoubleTouch(View v, MotionEvent event);
}
