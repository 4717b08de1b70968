/*
 * Builds a centred horizontal row of 6 dp dots, one per page, and recolours them on selection.
 * initIndicator replaces any earlier dots and selects page 0; setSelectedPage paints the matching
 * index white and the rest a translucent white, so a page outside 0..count-1 leaves no dot
 * selected.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;

/**
 * A row of page dots; the selected page's dot is white, the others grey.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int pageCount) {
        removeAllViews();
        int size = SizeUtils.dp2px(6);
        // A count of 0 or less leaves the row empty.
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size on each side puts a full dot size between dots: at density 2 the
            // dots are 12 px with 12 px gaps.
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // Backgrounds are rebuilt on each call, so only the latest selection shows.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            getChildAt(i).setBackground(dot);
        }
    }
}
