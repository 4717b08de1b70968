/*
 * Text view that swallows its own click once right after a link span inside it has been tapped.
 * LinkMovementLongClickMethod sets the flag before it runs the span, so the row's own click
 * handler does not fire on the same tap.
 */
package com.dorvator.chat.commonlibs.view.emoji.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose own click is skipped once when a link span inside it has just been clicked.
 */
public class ClickPreventableTextView extends AppCompatTextView {

    /**
     * Set by preventNextClick() and cleared by the next performClick(), so it skips at most one
     * click.
     */
    private boolean preventNextClick;

    public ClickPreventableTextView(Context context) {
        super(context);
    }

    public ClickPreventableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickPreventableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Package-private and called only from LinkMovementLongClickMethod, just before a span's
     * onClick.
     */
    void preventNextClick() {
        preventNextClick = true;
    }

    /**
     * Returning true without calling super reports the click as handled and skips the click
     * listener. Clearing the flag first keeps the following tap working normally.
     */
    @Override
    public boolean performClick() {
        if (preventNextClick) {
            preventNextClick = false;
            return true;
        }
        return super.performClick();
    }
}
