/*
 * Shows a circular avatar loaded from a URL, with a pulsing ring around it. One AnimatorSet, built
 * and started from the constructor, makes the ring grow while fading out and the avatar dip
 * slightly in size, all in one-second cycles. The set is cancelled when the view leaves the
 * window. A flag restarts it on the next attach only if it was running at detach time.
 */
package com.dorvator.chat.commonlibs.view.loveview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.likeview.OnAnimationEndListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class IconView extends FrameLayout {

    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(8f);


    private CircleImageView title_icon;
    private ImageView live;
    private CirclePointView out_circle;
    private float animationScaleFactor;
    private OnAnimationEndListener animationEndListener;

    private AnimatorSet animatorSet;
    /**
     * True only between a detach that cancelled a running set and the next attach; it stops attach
     * from starting an animation that was not running.
     */
    private boolean cancelledOnDetach;


    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Attaching to this FrameLayout makes the children findable by the findViewById calls
        // below.
        LayoutInflater.from(context).inflate(R.layout.icon_view, this, true);
        live = findViewById(R.id.live_iv);
        out_circle = findViewById(R.id.out_circle);
        title_icon = findViewById(R.id.title_icon);

        // Reads the LikeView styleable; is_enabled defaults to true when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeView, defStyleAttr, 0);

        setEnabled(typedArray.getBoolean(R.styleable.LikeView_is_enabled, true));
        // Must follow the findViewById calls, because the animators target those three views.
        setAnimation();

    }

    public void setIcon(String iconUrl) {
        GlideManger.loadAvatar(title_icon, iconUrl);
    }

    private void setAnimation() {
        animatorSet = new AnimatorSet();
        ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(out_circle, ImageView.SCALE_Y, 1, 1.2f);
        starScaleYAnimator.setDuration(1000);
        starScaleYAnimator.setStartDelay(0);
        // With 10000 repeats at 1000 ms each, the set runs 10001 cycles, about 2.8 hours, before
        // it ends.
        starScaleYAnimator.setRepeatCount(10000);

        ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(out_circle, ImageView.SCALE_X, 1, 1.2f);
        starScaleXAnimator.setDuration(1000);
        starScaleXAnimator.setStartDelay(0);
        starScaleXAnimator.setRepeatCount(10000);

        // The keyframes 1, 0.9, 1 shrink the avatar and restore it, so each cycle ends at normal
        // size and the repeat starts without a jump.
        ObjectAnimator starScaleYAnimator2 = ObjectAnimator.ofFloat(title_icon, ImageView.SCALE_Y, 1, 0.9f, 1);
        starScaleYAnimator2.setDuration(1000);
        starScaleYAnimator2.setStartDelay(0);
        starScaleYAnimator2.setRepeatCount(10000);

        ObjectAnimator starScaleXAnimator2 = ObjectAnimator.ofFloat(title_icon, ImageView.SCALE_X, 1, 0.9f, 1);
        starScaleXAnimator2.setDuration(1000);
        starScaleXAnimator2.setStartDelay(0);
        starScaleXAnimator2.setRepeatCount(10000);

        // Runs in step with the ring scale, so the ring fades as it grows; each repeat restarts at
        // full opacity and scale 1.
        ObjectAnimator starAlphaAnimator = ObjectAnimator.ofFloat(out_circle, "alpha", 1.0f, 0.0f);
        starAlphaAnimator.setDuration(1000);
        starAlphaAnimator.setStartDelay(0);
        starAlphaAnimator.setRepeatCount(10000);


        // All five run in parallel with equal durations and repeat counts, so they stay in phase.
        animatorSet.playTogether(starScaleYAnimator, starScaleXAnimator, starAlphaAnimator, starScaleYAnimator2, starScaleXAnimator2);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // Starts from init; it is cancelled on detach and started again on attach.
        animatorSet.start();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cancelledOnDetach && animatorSet != null) {
            cancelledOnDetach = false;
            // start() replays the set from the beginning rather than resuming where cancel stopped
            // it.
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // isStarted is also true during a start delay; the flag is set only when the set was
        // actually cancelled here.
        if (animatorSet != null && animatorSet.isStarted()) {
            cancelledOnDetach = true;
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

}
