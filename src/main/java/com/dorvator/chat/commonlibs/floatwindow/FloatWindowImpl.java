/*
 * Manages one overlay view from a FloatWindow.B through the WindowManager. The constructor fixes
 * the layout params once, placing the top-left corner at the builder's screen ratios, and attaches
 * a drag listener for move type 3. show() adds the view on its first call and afterwards only
 * unhides it. Two flags drive everything: added says the view is in the WindowManager, and showing
 * says the caller wants it visible. The lifecycle callbacks hide or restore the view against these
 * flags, and dismiss() removes it.
 */
package com.dorvator.chat.commonlibs.floatwindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Floating window added to the WindowManager as an overlay. It is hidden while the app is in the
 * background unless desktopShow is set.
 */
class FloatWindowImpl implements IFloatWindow, LifecycleListener {

    private final FloatWindow.B builder;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final FloatLifecycle floatLifecycle;
    private boolean added;
    private boolean showing;

    FloatWindowImpl(FloatWindow.B builder) {
        this.builder = builder;
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        // From Android O apps must use TYPE_APPLICATION_OVERLAY; earlier releases use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        // Ratios map to pixels: an xRatio of 0.8 on a 1080-pixel-wide screen puts the left edge at
        // 864.
        params.x = (int) (metrics.widthPixels * builder.xRatio);
        params.y = (int) (metrics.heightPixels * builder.yRatio);
        // Other move types get no touch listener, so the window stays where it was placed.
        if (builder.moveType == 3) {
            builder.view.setOnTouchListener(new DragListener());
        }
        floatLifecycle = new FloatLifecycle(this);
    }

    @Override
    public void show() {
        showing = true;
        // addView runs only once; a second show() after onHide just makes the view visible again.
        if (!added) {
            windowManager.addView(builder.view, params);
            added = true;
        }
        builder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowing() {
        return added && showing;
    }

    @Override
    public View getView() {
        return builder.view;
    }

    void dismiss() {
        floatLifecycle.dismiss();
        if (added) {
            windowManager.removeView(builder.view);
            added = false;
        }
        showing = false;
    }

    @Override
    public void onShow() {
        // Restores the view only if the caller asked for it through show(), not merely because it
        // was added.
        if (added && showing) {
            builder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHide() {
        if (added) {
            builder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackToDesktop() {
        // With desktopShow true, the builder default, the window stays visible after the app goes
        // to the background.
        if (!builder.desktopShow) {
            onHide();
        }
    }

    /**
     * Moves the overlay with the finger once the movement passes the touch slop, then slides it to
     * the nearer side edge on release. DOWN is not consumed, so taps under the slop still reach
     * the view's own click handling.
     */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop = ViewConfiguration.get(builder.context).getScaledTouchSlop();
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // When the drag starts, a synthetic ACTION_CANCEL is sent to the view so that
                    // its pressed state and pending click are dropped.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, params);
                    }
                    // Returns false while under the slop so that the view keeps handling the
                    // gesture itself.
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        slideToEdge(v);
                        return true;
                    }
                    return false;
                default:
                    return dragging;
            }
        }

        private void slideToEdge(final View v) {
            int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
            // Picks the side by the view's centre. On a 1080-pixel screen, a 200-pixel view at x
            // 300 has its centre at 400, below 540, so it goes to 0; at x 500 its centre is 600,
            // so it goes to 880.
            int endX = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
            ValueAnimator animator = ValueAnimator.ofInt(params.x, endX);
            animator.setDuration(builder.duration);
            if (builder.interpolator != null) {
                animator.setInterpolator(builder.interpolator);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.x = (int) animation.getAnimatedValue();
                    // The window may be dismissed mid-animation, and updating a view that is no
                    // longer attached would throw, so the layout is only updated while added.
                    if (added) {
                        windowManager.updateViewLayout(v, params);
                    }
                }
            });
            animator.start();
        }
    }
}
