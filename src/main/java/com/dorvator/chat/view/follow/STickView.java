/*
 * Draws a check mark that grows along its path. start runs a 400 ms animation of progress from 0
 * to 1, and each frame redraws that fraction of the stroke; stop cancels any run and blanks the
 * view.
 */
package com.dorvator.chat.view.follow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Check mark drawn stroke by stroke after a follow; start() plays it, stop() clears it.
 */
public class STickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path drawn = new Path();
    private ValueAnimator animator;
    /**
     * Fraction of the check drawn, from 0 to 1; at 0 or below, onDraw draws nothing.
     */
    private float progress;

    public STickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF236B"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        // Stopping first cancels a run still in progress, so a repeated start replays from an
        // empty view rather than leaving two animators updating progress.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress <= 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // The path is rebuilt from the current size every frame, so it scales with the view. In a
        // 100 by 100 px view it runs from (25,50) to (45,70) to (75,30), about 28 plus 50 px.
        path.reset();
        path.moveTo(w * 0.25f, h * 0.5f);
        path.lineTo(w * 0.45f, h * 0.7f);
        path.lineTo(w * 0.75f, h * 0.3f);
        PathMeasure measure = new PathMeasure(path, false);
        drawn.reset();
        // Copies the first length × progress of the path, starting with a moveTo. At progress 0.3
        // in that 100 px view, about 23 px are drawn, all on the first short stroke.
        measure.getSegment(0, measure.getLength() * progress, drawn, true);
        canvas.drawPath(drawn, paint);
    }
}
