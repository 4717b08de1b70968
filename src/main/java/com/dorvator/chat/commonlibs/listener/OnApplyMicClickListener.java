/*
 * Throttles mic-apply clicks. A ten-second window opens on a click made after the previous window
 * has expired. At most six clicks in that window reach onOverClick; later ones only show a toast.
 */
package com.dorvator.chat.commonlibs.listener;

import android.view.View;

import com.dorvator.chat.commonlibs.view.ToastMsg;

/**
 * 申请上麦防抖动
 */
public abstract class OnApplyMicClickListener implements View.OnClickListener {
    private long mLastClickTime = 0;
    private int clickCount = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The window does not slide, because mLastClickTime changes only when it expires. Example:
        // clicks at 0 s through 6 s raise clickCount to 7, so the seventh click is blocked until
        // 10 s have passed.
        if (currentTime - mLastClickTime < 10 * 1000) {
            clickCount ++;
            if (clickCount < 7) {
                onOverClick(v);
            } else {
                if (v.isSelected()) {
                    ToastMsg.showInfoToast("上麦申请太频繁了，休息一下；");
                } else {
                    ToastMsg.showInfoToast("取消申请太频繁了，休息一下；");
                }
            }
            return;
        }
        clickCount = 1;
        mLastClickTime = currentTime;
        onOverClick(v);
    }

    /**
     * 被处理过的点击
     * @param v
     */
    public abstract void onOverClick(View v);
}
