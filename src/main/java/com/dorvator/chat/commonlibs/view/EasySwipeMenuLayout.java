/*
 * Lays the content at full width, the right menu just past the right edge and the left menu just
 * before the left edge, then reveals a menu by scrolling the whole layout: positive scrollX shows
 * the right menu, negative the left. A gesture is intercepted once its horizontal move passes the
 * touch slop and beats the vertical move; onTouchEvent then drags scrollX within the enabled menu
 * widths, and on release the Scroller snaps it open or shut at half a menu's width, stepped each
 * frame by computeScroll.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List item with swipe menus. The first child is the content, the second child (if any) the right
 * menu shown by a left swipe, the third child (if any) the left menu shown by a right swipe.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    /**
     * Pixels a finger must travel before a move can count as a drag.
     */
    private final int touchSlop;
    /**
     * Left swipe reveals the right menu (positive scrollX); right swipe the left menu.
     */
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    /**
     * downX and downY stay fixed for the slop and direction test; lastX moves with each handled
     * move so each move scrolls by its own delta.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once a gesture is judged horizontal; it is the value onInterceptTouchEvent returns.
     */
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        // Closes an open right menu at once, without animation.
        if (!canLeftSwipe && getScrollX() > 0) {
            scrollTo(0, 0);
        }
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
        // Closes an open left menu at once, without animation.
        if (!canRightSwipe && getScrollX() < 0) {
            scrollTo(0, 0);
        }
    }

    private int menuWidth(int index) {
        // Zero for a missing or GONE child, which clamps scrolling toward that side to 0.
        return getChildCount() > index && getChildAt(index).getVisibility() != GONE ? getChildAt(index).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to the full width, and its measured height becomes the row
            // height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // Menus are made exactly as tall as the content; with no children the height is 0.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // A menu's width follows its own layout_width, capped at the row width.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        // Width is the spec size whatever its mode; height is the content height resolved against
        // the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, width, height);
            } else if (i == 1) {
                // Right menu sits just past the right edge, so scrollX equal to its width shows it
                // fully.
                child.layout(width, 0, width + w, height);
            } else {
                // The third child and any after it sit just left of the content, shown by negative
                // scrollX.
                child.layout(-w, 0, 0, height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastX starts at the down point, so the first move handled in onTouchEvent
                // scrolls by the whole distance moved since down.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Down at (100,50) and a move to (130,60) with slop 24 give dx 30, above 24 and
                // above 10, so a drag starts.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops a scrolling parent, such as a list, from taking the gesture over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while a menu is open only closes the menu.
                if (getScrollX() != 0 && ev.getX() < getWidth() - getScrollX() && ev.getX() > -getScrollX()) {
                    // Content shows from -scrollX to width - scrollX: with scrollX 120 on a
                    // 400-wide row, a tap at x 200 lies inside -120..280; returning true
                    // intercepts the up, so the child gets a cancel instead of a click.
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent and the child receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down, so later moves keep arriving
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move makes lastX - x positive, raising scrollX and pulling the
                // right menu in.
                int target = (int) (getScrollX() + lastX - ev.getX());
                int max = canLeftSwipe ? menuWidth(1) : 0;
                int min = canRightSwipe ? -menuWidth(2) : 0;
                // With a 150-wide right menu and no left menu, scrollX is held to 0..150; a
                // disabled side clamps to 0.
                scrollTo(Math.max(min, Math.min(max, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scrollX = getScrollX();
                if (scrollX > 0) {
                    // Opens past half a menu: with a 150-wide menu, release at 80 (> 75) opens to
                    // 150, while 70 closes to 0.
                    smoothScrollTo(scrollX > menuWidth(1) / 2 ? menuWidth(1) : 0);
                } else if (scrollX < 0) {
                    // Mirror of the right side: release at -80 with a 150-wide left menu opens to
                    // -150.
                    smoothScrollTo(-scrollX > menuWidth(2) / 2 ? -menuWidth(2) : 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any running snap and resets, so a recycled row is reattached closed.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private void smoothScrollTo(int x) {
        // Scroller only computes positions over 200 ms; invalidate triggers draws, whose
        // computeScroll applies them.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests another frame until computeScrollOffset reports the Scroller finished.
            postInvalidate();
        }
    }
}
