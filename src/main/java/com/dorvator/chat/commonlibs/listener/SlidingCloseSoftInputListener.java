/*
 * Hides the soft keyboard once a finger has moved vertically more than 30 pixels from where it
 * went down, and clears focus from any EditTexts passed in. It never consumes events, so the
 * view's own touch and click handling keep working.
 */
package com.dorvator.chat.commonlibs.listener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手指滑动时，隐藏键盘监听器
 */
public class SlidingCloseSoftInputListener implements View.OnTouchListener {

    private Activity activity;

    /**
     * Left null by the one-argument constructor; onTouch checks it with EmptyUtils before looping.
     */
    private List<EditText> editTexts;

    public SlidingCloseSoftInputListener(Activity activity) {
        this.activity = activity;
    }

    public SlidingCloseSoftInputListener(Activity activity, EditText... editText) {
        this.activity = activity;
        editTexts = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(editText)) {
            editTexts.addAll(Arrays.asList(editText));
        }
    }

    private float downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // Example: down at y=100 and a move to y=135 gives 35, which hides the keyboard;
                // y=120 gives 20 and does nothing. This repeats on each qualifying MOVE.
                if (Math.abs(currentY - downY) > 30) {
                    KeyboardUtils.hideSoftInput(activity);
                    if (EmptyUtils.isNotEmpty(editTexts)) {
                        for (EditText editText : editTexts) {
                            editText.clearFocus();
                        }
                    }
                }
                // Called on every MOVE and UP, whether or not the threshold was passed.
                v.performClick();
                break;
        }
        return false;
    }
}
