/*
 * Animated buffering bar. start shows the view and runs an 800 ms animator from 0 to 1 on repeat,
 * storing each value and redrawing; cancle stops it and hides the view, which also happens on
 * detach.
 */
package com.aliyun.svideo.base.widget.video.videolist;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Buffering bar: a white line that grows from the middle to both edges and fades, repeated until
 * cancelled.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public LoadingView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void start() {
        // Calling start while running does nothing, so repeated calls keep a single animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void cancle() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f * fraction;
        // The bar widens as it fades: at 0.5 on a 200px view it spans 50..150 with alpha 127; at 1
        // it fills the width with alpha 0.
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
