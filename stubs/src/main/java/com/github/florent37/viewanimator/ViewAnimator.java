// Stand-in for ViewAnimator (florent37): entry point that runs an AnimationBuilder's ObjectAnimators.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {
    private final AnimatorSet set = new AnimatorSet();

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    ViewAnimator(AnimationBuilder builder) {
        set.playTogether(builder.animators);
        set.setDuration(builder.duration);
        set.start();
    }
}
