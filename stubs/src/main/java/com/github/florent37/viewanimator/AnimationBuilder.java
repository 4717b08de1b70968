// Stand-in for ViewAnimator (florent37): collects property animations of some views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final View[] views;
    final List<Animator> animators = new ArrayList<>();
    long duration = 300;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    public AnimationBuilder rotation(float... rotation) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "rotation", rotation));
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        return new ViewAnimator(this);
    }
}
