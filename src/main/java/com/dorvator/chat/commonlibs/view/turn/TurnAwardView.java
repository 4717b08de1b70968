/*
 * Draws a wheel of equal pie slots, one per item, each with its title, plus a fixed pointer and a
 * round centre button, and animates the wheel to a chosen slot. The host supplies the items and
 * the winning index through the two updateTurnAwardView overloads. Touch handling only reports
 * centre taps; a spin begins only when startRotate is called. wheelAngle is the state the two
 * sides share: the animator writes it and onDraw offsets every slot by it.
 */
package com.dorvator.chat.commonlibs.view.turn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dorvator.chat.commonlibs.model.chatroom.game.TurnItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky turntable wheel. Slots are drawn clockwise from the top pointer. A tap on the centre
 * button reports start(); startRotate() spins several turns and stops with the slot set by
 * updateTurnAwardView(int) under the pointer, then reports end().
 */
public class TurnAwardView extends View {

    /**
     * Slot fills alternate by index parity, and even indices take the first colour.
     */
    private static final int[] SLOT_COLORS = {Color.parseColor("#FFF3C7"), Color.parseColor("#FFD966")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    /**
     * A private copy of the slot list, so later changes to the caller's list show only after
     * another update call.
     */
    private final List<TurnItemModel> items = new ArrayList<>();
    /**
     * Read only when a spin starts, so it must be set before startRotate; it stays 0 until then.
     */
    private int rewardPosition;
    /**
     * Degrees added to every slot's start angle. It keeps its final value after a spin, so the
     * next spin starts from where the wheel stopped.
     */
    private float wheelAngle;
    private ValueAnimator rotateAnimator;
    private TurnAwardListener listener;

    public TurnAwardView(Context context) {
        this(context, null);
    }

    public TurnAwardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurnAwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the items and redraws. A null list clears the wheel, leaving only the pointer and the
     * button to draw.
     */
    public void updateTurnAwardView(List<TurnItemModel> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        invalidate();
    }

    public void updateTurnAwardView(int rewardPosition) {
        this.rewardPosition = rewardPosition;
    }

    public void setListener(TurnAwardListener listener) {
        this.listener = listener;
    }

    public void startRotate() {
        // Calls are ignored while a spin runs or when there are no slots; the empty check also
        // keeps the division by items.size() below from being by zero.
        if (items.isEmpty() || (rotateAnimator != null && rotateAnimator.isRunning())) {
            return;
        }
        float sweep = 360f / items.size();
        // Six full turns, then the offset that brings the middle of the reward slot under the
        // pointer. Example: 6 items give a 60° sweep, and rewardPosition 2 gives 2160 + (360 −
        // 150) = 2370. Slot 2's middle at 150° plus 2370 makes a whole number of turns.
        float target = 360f * 6 + (360f - (rewardPosition + 0.5f) * sweep);
        // Starting from the angle mod 360 keeps the value small with no visible jump, because a
        // wheel turned by a full turn draws the same.
        rotateAnimator = ValueAnimator.ofFloat(wheelAngle % 360f, target);
        rotateAnimator.setDuration(4000);
        rotateAnimator.setInterpolator(new DecelerateInterpolator(2f));
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheelAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // end() is reported only after the animator finishes.
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.end();
                }
            }
        });
        rotateAnimator.start();
    }

    private float centerRadius() {
        // The centre button's radius is an eighth of the shorter side, and the pointer and the tap
        // test both scale from it.
        return Math.min(getWidth(), getHeight()) / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        boolean inCenter = dx * dx + dy * dy <= centerRadius() * centerRadius();
        // Only presses that begin inside the button are claimed, so other touches pass to views
        // behind. A press that starts there brings the rest of its gesture to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return inCenter;
        }
        // A release still inside the button asks the host to start, but only while no spin is
        // running.
        if (event.getAction() == MotionEvent.ACTION_UP && inCenter && listener != null
                && (rotateAnimator == null || !rotateAnimator.isRunning())) {
            listener.start();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = items.size();
        if (count > 0) {
            float sweep = 360f / count;
            paint.setTextSize(radius / 7f);
            for (int i = 0; i < count; i++) {
                // -90 puts slot 0's start at the top, where the pointer sits, and the slots follow
                // clockwise.
                float start = -90f + i * sweep + wheelAngle;
                paint.setColor(SLOT_COLORS[i % 2]);
                canvas.drawArc(oval, start, sweep, true, paint);
                canvas.save();
                // Rotating by the slot's middle angle plus 90 turns the canvas's upward direction
                // onto that middle. The title, drawn straight above the centre at 0.7 of the
                // radius, then lands centred in its slot.
                canvas.rotate(start + sweep / 2f + 90f, cx, cy);
                paint.setColor(Color.parseColor("#E8541E"));
                String title = items.get(i).getTitle();
                canvas.drawText(title == null ? "" : title, cx, cy - radius * 0.7f, paint);
                canvas.restore();
            }
        }
        float center = centerRadius();
        paint.setColor(Color.parseColor("#FF5A3C"));
        pointer.reset();
        pointer.moveTo(cx, cy - center * 1.6f);
        pointer.lineTo(cx - center * 0.4f, cy - center * 0.8f);
        pointer.lineTo(cx + center * 0.4f, cy - center * 0.8f);
        pointer.close();
        // The triangle spans 0.8 to 1.6 button radii above the centre and shares the button's
        // colour, so the two read as one shape.
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(cx, cy, center, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(center * 0.6f);
        canvas.drawText("开始", cx, cy + center * 0.2f, paint);
    }

    public interface TurnAwardListener {
        void start();

        void end();
    }
}
