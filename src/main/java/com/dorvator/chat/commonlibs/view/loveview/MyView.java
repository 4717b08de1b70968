/*
 * Empty View subclass with the three standard constructors, so it can be inflated from layout XML
 * and draws only what View itself draws.
 */
package com.dorvator.chat.commonlibs.view.loveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain placeholder view of the video page layout.
 */
public class MyView extends View {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
