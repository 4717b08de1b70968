// Stand-in for AVLoadingIndicatorView: three pulsing dots, faded in and out by smoothToShow/smoothToHide.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator pulse = ValueAnimator.ofFloat(0f, 1f);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed grey, and the indicatorName and indicatorColor attributes are
        // ignored; the library reads both.
        paint.setColor(Color.GRAY);
        pulse.setDuration(900);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(a -> invalidate());
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(200).start();
        if (isAttachedToWindow() && !pulse.isStarted()) {
            pulse.start();
        }
    }

    public void smoothToHide() {
        animate().alpha(0f).setDuration(200).withEndAction(() -> {
            setVisibility(GONE);
            pulse.cancel();
        }).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            pulse.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pulse.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f, phase = (Float) pulse.getAnimatedValue();
        for (int i = 0; i < 3; i++) {
            float scale = 0.4f + 0.6f * Math.abs((float) Math.sin(Math.PI * (phase + i / 3f)));
            canvas.drawCircle(w * i + w / 2, getHeight() / 2f, Math.min(w, getHeight()) / 2f * scale, paint);
        }
    }
}
