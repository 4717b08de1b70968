/*
 * Relative layout whose touches all go through a GestureDetector. A confirmed single tap becomes
 * performClick(). A double tap adds a liked LikeAnimationView at the touch point, animates it and
 * removes it at the end, then notifies the double-tap listener. Several hearts can be on screen at
 * once, since each tap adds its own view and its own animator.
 */
package com.dorvator.chat.commonlibs.view.loveview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.likeview.LikeAnimationView;

/**
 * Layer over the video: a double tap shows a rising heart at the touch point and reports
 * onDoubleClick; a single tap is passed on as a normal click.
 */
public class LoveAnimator extends RelativeLayout {

    /**
     * Receives every touch event of this layout through onTouchEvent.
     */
    private final GestureDetector gestureDetector;
    private DubleClickLinster dubleClickLinster;

    public LoveAnimator(Context context) {
        this(context, null);
    }

    public LoveAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is required. Otherwise the detector would see no later
                // events and could not detect taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap timeout has passed without a second tap, so a
                // double tap never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (dubleClickLinster != null) {
                    dubleClickLinster.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClick(DubleClickLinster dubleClickLinster) {
        this.dubleClickLinster = dubleClickLinster;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Places a 90dp heart with its horizontal center at x and its bottom edge at y.
     */
    private void showHeart(float x, float y) {
        int size = SizeUtils.dp2px(90);
        final LikeAnimationView heart = new LikeAnimationView(getContext());
        heart.setLiked(true);
        // Runs after construction, because the heart's own click listener had made it clickable. A
        // non-clickable heart cannot take taps meant for the layout.
        heart.setClickable(false);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(heart, params);
        // Random tilt between -20 and 20 degrees.
        heart.setRotation((float) (Math.random() * 40 - 20));
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(heart, View.SCALE_X, 1.4f, 1f))
                .with(ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1.4f, 1f));
        AnimatorSet out = new AnimatorSet();
        out.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -size),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        // Timeline: 150 ms scaling from 1.4 to 1, then 200 ms at rest, then 600 ms rising by its
        // own size while fading out. That is 950 ms in total.
        out.setStartDelay(200);
        set.setDuration(150);
        out.setDuration(600);
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(set, out);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each heart removes itself when its own animation ends.
                removeView(heart);
            }
        });
        all.start();
    }

    public interface DubleClickLinster {
        void onDoubleClick();
    }
}
