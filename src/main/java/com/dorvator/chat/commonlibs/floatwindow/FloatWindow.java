package com.dorvator.chat.commonlibs.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

/**
 * Entry point of the floating window: with(..) builds the one default window, get() returns it
 * (null until built) and destroy() removes it.
 */
public class FloatWindow {

    /**
     * At most one window at a time; build() replaces the previous one.
     */
    private static FloatWindowImpl sFloatWindow;

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get() {
        return sFloatWindow;
    }

    public static void destroy() {
        if (sFloatWindow != null) {
            sFloatWindow.dismiss();
            sFloatWindow = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        float xRatio;
        float yRatio;
        /**
         * Defaults: shown in the background, fixed in place, and a zero duration makes the edge
         * slide jump at once.
         */
        boolean desktopShow = true;
        int moveType;
        long duration;
        TimeInterpolator interpolator;

        private B(Context context) {
            // The application context keeps the window from holding an activity; the given context
            // is used only if that is null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Left edge as a ratio of the screen width.
         */
        public B setX(float xRatio) {
            this.xRatio = xRatio;
            return this;
        }

        /**
         * Top edge as a ratio of the screen height.
         */
        public B setY(float yRatio) {
            this.yRatio = yRatio;
            return this;
        }

        /**
         * Whether the window stays visible while the app is in the background.
         */
        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /**
         * 0 fixed, 3 draggable and sliding back to the nearest side edge when released.
         */
        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public void build() {
            // The old window is removed first so two overlays never coexist.
            destroy();
            sFloatWindow = new FloatWindowImpl(this);
        }
    }
}
