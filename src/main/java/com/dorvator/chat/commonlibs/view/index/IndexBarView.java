/*
 * Vertical list of index labels centered in the view, each in an equal slot of at most 18dp. A
 * touch or drag maps its y to a slot, clamps it to the list, highlights that slot and reports its
 * label when it changes. Releasing or cancelling clears the highlight. Layout and drawing both use
 * itemHeight() and top(), so touch slots line up with the drawn labels.
 */
package com.dorvator.chat.commonlibs.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical side index (e.g. ☆, A to Z). Touching or dragging over an entry reports its name.
 */
public class IndexBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private IndexChangeListener indexChangeListener;
    /**
     * Slot currently under the finger, or -1 when none. It drives the highlight and suppresses
     * repeated reports.
     */
    private int touchedIndex = -1;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(SizeUtils.dp2px(11));
    }

    /**
     * Copies the given entries, so later changes to the caller's list do not affect the bar. A
     * null list empties the bar.
     */
    public void setIndexBars(List<String> indexes) {
        this.indexes.clear();
        if (indexes != null) {
            this.indexes.addAll(indexes);
        }
        requestLayout();
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    /**
     * The slot height is the view height split evenly, capped at 18dp. Example: height 900 px, 10
     * entries and a cap of 54 px give min(54, 90) = 54.
     */
    private float itemHeight() {
        return Math.min(SizeUtils.dp2px(18), indexes.isEmpty() ? 0 : (float) getHeight() / indexes.size());
    }

    /**
     * Centers the block of slots vertically. Continuing the example: (900 - 540) / 2 = 180.
     */
    private float top() {
        return (getHeight() - itemHeight() * indexes.size()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries the touch is not taken, so it goes to views behind the bar.
        if (indexes.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y = 300 gives (300 - 180) / 54 = 2.2, which is index 2.
                int index = (int) ((event.getY() - top()) / itemHeight());
                // A touch above the first slot or below the last one clamps to the nearest entry.
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                // Dragging within one slot reports nothing. The listener hears each label once per
                // change.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (indexChangeListener != null) {
                        indexChangeListener.indexChanged(indexes.get(index));
                    }
                }
                return true;
            default:
                // Up, cancel and any other action drop the highlight.
                touchedIndex = -1;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = top();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1E78EB") : Color.parseColor("#666666"));
            // The baseline sits three quarters down the slot, which roughly centers the glyphs
            // vertically.
            canvas.drawText(indexes.get(i), getWidth() / 2f, top + itemHeight * (i + 0.75f), paint);
        }
    }

    public interface IndexChangeListener {
        void indexChanged(String indexName);
    }
}
