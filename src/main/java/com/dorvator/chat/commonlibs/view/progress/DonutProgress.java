/*
 * Square ring fitted to the shorter side of the view. A dim full circle is the track, and an arc
 * from the top shows the progress in degrees. The percent text is drawn in the center, and every
 * size is derived from the side length.
 */
package com.dorvator.chat.commonlibs.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress from 0 to 100, drawn clockwise from the top, with the percent in the middle.
 */
public class DonutProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always kept between 0 and 100 by setProgress.
     */
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        // Half the stroke is inset so the thick stroke stays inside the view. Example: 120 px
        // gives a 10 px stroke and an oval from 5 to 115.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FFFF2B54"));
        // An angle of -90 starts the arc at the top. Each percent is 3.6 degrees, so 50 sweeps 180
        // degrees clockwise.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 4f);
        // The text is a quarter of the side. Its baseline is moved down by a twelfth of the side,
        // which roughly centers the digits vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + size / 12f, paint);
    }
}
