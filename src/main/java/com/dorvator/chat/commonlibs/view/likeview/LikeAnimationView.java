/*
 * Draws a heart path that is filled when liked and outlined when not. A click flips the state,
 * redraws, runs a scale bounce and then calls onLikeChanged, which subclasses can extend. setLiked
 * only stores the state and redraws. The heart is rebuilt from the current size on every draw.
 */
package com.dorvator.chat.commonlibs.view.likeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Heart like button. A tap toggles the state with a bounce and tells the listener; setLiked
 * changes the state without animation or callback.
 */
public class LikeAnimationView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    /**
     * Current state. onDraw uses it to choose between fill and outline.
     */
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeAnimationView(Context context) {
        this(context, null);
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setting a click listener also makes the view clickable. The state flips before the
        // callback, so listeners receive the new value.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                liked = !liked;
                invalidate();
                bounce();
                onLikeChanged(liked);
            }
        });
    }

    /**
     * Overridable hook. It runs only after a tap, never from setLiked.
     */
    protected void onLikeChanged(boolean liked) {
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    private void bounce() {
        AnimatorSet set = new AnimatorSet();
        // Both axes grow from 0.6 to 1 together. The overshoot interpolator carries them past 1
        // before settling.
        set.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 0.6f, 1f), ObjectAnimator.ofFloat(this, SCALE_Y, 0.6f, 1f));
        set.setDuration(300);
        set.setInterpolator(new OvershootInterpolator(4f));
        set.start();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 100 x 80 px with no padding gives min(100, 80) * 0.9 = 72, so left = 14, top =
        // 4 and the stroke is 72 / 14 ≈ 5.1 px.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) * 0.9f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        heart.reset();
        // The path starts at the bottom tip and traces two cubic lobes that meet at the top
        // center, a quarter of the way down.
        heart.moveTo(left + size / 2f, top + size * 0.95f);
        heart.cubicTo(left - size * 0.1f, top + size * 0.5f, left + size * 0.1f, top - size * 0.05f, left + size / 2f, top + size * 0.25f);
        heart.cubicTo(left + size * 0.9f, top - size * 0.05f, left + size * 1.1f, top + size * 0.5f, left + size / 2f, top + size * 0.95f);
        heart.close();
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(size / 14f);
        paint.setColor(liked ? Color.parseColor("#FFFF2B54") : Color.WHITE);
        canvas.drawPath(heart, paint);
    }
}
