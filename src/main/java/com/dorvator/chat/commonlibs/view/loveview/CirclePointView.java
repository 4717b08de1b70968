/*
 * Ring view centered in its bounds, drawn as a stroked circle whose width scales with the view.
 */
package com.dorvator.chat.commonlibs.view.loveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring drawn around the live avatar; IconView pulses it.
 */
public class CirclePointView extends View {

    /**
     * Stroke style and color are set once in the constructor. Only the stroke width changes per
     * draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePointView(Context context) {
        this(context, null);
    }

    public CirclePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFF2B54"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a 24th of the shorter side, but at least 2 px. Example: 96 px gives 4 px
        // and a radius of 48 - 4 = 44.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 24f);
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - stroke, paint);
    }
}
