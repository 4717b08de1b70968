/*
 * Horizontally scrolling list that moves 2 px about every 16 ms by reposting one Runnable to
 * itself. startScroll() starts the loop. Detaching from the window stops it, and it stays stopped
 * until startScroll() is called again.
 */
package com.dorvator.chat.commonlibs.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that keeps scrolling slowly sideways once startScroll() is called, while it is
 * attached to a window.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    private static final long SCROLL_INTERVAL = 16;
    /**
     * Checked on every tick. Once it is false, the Runnable stops reposting itself.
     */
    private boolean scrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (scrolling) {
                // At about 60 ticks a second, 2 px per tick is roughly 120 px per second.
                scrollBy(2, 0);
                postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startScroll() {
        // Any pending tick is removed first, so repeated calls never run two loops at once.
        removeCallbacks(scrollTask);
        scrolling = true;
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared and pending ticks removed before detaching, so the loop does not run
        // while the view is off screen.
        scrolling = false;
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
