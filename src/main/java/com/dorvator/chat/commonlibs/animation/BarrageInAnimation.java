/*
 * Entry animation that slides a row in from the left and from below while fading it in.
 */
package com.dorvator.chat.commonlibs.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

public class BarrageInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        // A row 120 pixels tall under a 1080-pixel-wide root starts at (-1080, 120) with alpha 0
        // and ends at (0, 0), fully opaque.
        return new Animator[]{
                ObjectAnimator.ofFloat(view,"translationX", -view.getRootView().getWidth(),0f),
                ObjectAnimator.ofFloat(view,"translationY", view.getMeasuredHeight(),0f),
                ObjectAnimator.ofFloat(view,"alpha", 0f,1f)
        };
    }
}
