/*
 * Draws a yellow ring segment whose sweep follows the fraction last passed to setProcess,
 * redrawing on each change.
 */
package com.dorvator.chat.view.golden;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Progress arc drawn around the coin; setProcess takes a 0..1 fraction (anything above 1 is full).
 */
public class GoldenArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;

    public GoldenArcView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FFD233"));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProcess(float process) {
        // Clamps to 0..1, so a negative value shows nothing.
        this.process = Math.max(0, Math.min(1, process));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the stroke's outer edge stays inside the view instead
        // of being cut off.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90°, the top, and sweeps clockwise; for example, 0.25 gives 90° and ends at
        // the three o'clock point.
        canvas.drawArc(rect, -90, 360 * process, false, paint);
    }
}
