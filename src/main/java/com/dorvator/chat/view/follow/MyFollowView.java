/*
 * Follow button built from an add icon and a STickView. A tap first notifies the registered
 * listener and then toggles isChecked, animating only when it turns true. That animation rotates
 * the add icon half a turn over one second, hides it, calls start on follow_iv, and hides
 * follow_iv after a further one-second animator ends. Toggling back to false runs no animation, so
 * only setLiked or reset make the icons visible again.
 */
package com.dorvator.chat.view.follow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvator.chat.R;

public class MyFollowView extends FrameLayout implements View.OnClickListener {

    /**
     * Flipped by every tap and overwritten by setLiked.
     */
    boolean isChecked;
    private ImageView add;
    private STickView follow_iv;
    ObjectAnimator rotationAnimator;
    ObjectAnimator alphaAnimator;
    private onFollowListener monFollowListener;

    public MyFollowView(Context context) {
        this(context, null);
    }

    public MyFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.follow_view_test, this, true);
        add = findViewById(R.id.add);
        follow_iv = findViewById(R.id.follow_iv);
        // The whole frame is the tap target, not only the icons.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (monFollowListener != null) {
            // Fires on every tap, before the state flips, whether the tap follows or unfollows,
            // and it passes no state to the listener.
            monFollowListener.onFollow();
        }
        startAnim();
    }

    /**
     * Sets the state without animating: true hides both icons and false shows both.
     */
    public void setLiked(Boolean status) {
        if (status) {
            isChecked = true;
            add.setVisibility(View.GONE);
            follow_iv.setVisibility(View.GONE);
        } else {
            isChecked = false;
            add.setVisibility(View.VISIBLE);
            follow_iv.setVisibility(View.VISIBLE);
        }
    }

    private void startAnim() {
        // Runs before every toggle, including one that turns isChecked false, so any running
        // sequence is stopped first.
        follow_iv.stop();
        add.clearAnimation();
        follow_iv.clearAnimation();
        isChecked = !isChecked;
        if (isChecked) {
            // Cancelling an earlier rotation runs its cancel callback, which hides the add icon,
            // and Android then sends its end callback as well.
            if (rotationAnimator != null) rotationAnimator.cancel();
            rotationAnimator = ObjectAnimator.ofFloat(add, "rotation", 0f, 180f);
            rotationAnimator.setDuration(1000);
            rotationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    add.setVisibility(GONE);
                    follow_iv.start();
                    // The alpha change targets add, which is already gone, so nothing visible
                    // fades; its end or cancel hides follow_iv one second later.
                    alphaAnimator = ObjectAnimator.ofFloat(add, "alpha", 0f, 1f);
                    alphaAnimator.setDuration(1000);
                    alphaAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            follow_iv.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            follow_iv.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    alphaAnimator.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    add.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            rotationAnimator.start();
        }
    }

    /**
     * Shows both icons but leaves isChecked unchanged, so the next tap flips whatever state it
     * held.
     */
    public void reset() {
        add.setVisibility(View.VISIBLE);
        follow_iv.setVisibility(View.VISIBLE);
    }

    public interface onFollowListener {
        void onFollow();
    }

    public void setOnFollowListener(onFollowListener mOnFollowListener) {
        this.monFollowListener = mOnFollowListener;
    }
}
