/*
 * Forwards each scroll change to one optional listener after NestedScrollView's own handling,
 * passing new and previous offsets in pixels. Only one listener is kept: setting another replaces
 * it, and null stops reporting.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to one listener.
 */
public class MNestedScrollView extends NestedScrollView {

    private MNestedScrollChangedListener listener;

    public MNestedScrollView(Context context) {
        super(context);
    }

    public MNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(MNestedScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view has finished handling the change before the listener sees
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onMNestedScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface MNestedScrollChangedListener {
        void onMNestedScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
