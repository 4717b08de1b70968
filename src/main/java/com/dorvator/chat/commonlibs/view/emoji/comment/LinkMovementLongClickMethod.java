/*
 * LinkMovementMethod variant that handles only down and up events. It maps the touch point to a
 * text offset and looks up a ClickableSpan there. On down it highlights the span. On up it clicks
 * the span only if the press was shorter than the long-press timeout. A ClickPreventableTextView
 * is told to skip its own click first. One shared instance serves all text views.
 */
package com.dorvator.chat.commonlibs.view.emoji.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Link movement that fires a span only on a short tap, so a long press on a span still reaches the
 * TextView's long-click listener. Touches outside spans are left to the TextView.
 */
public class LinkMovementLongClickMethod extends LinkMovementMethod {

    /**
     * Lazily created single instance, shared by every TextView that uses this method.
     */
    private static LinkMovementLongClickMethod sInstance;

    public static LinkMovementLongClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementLongClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves, cancels and other actions return false, so they are not handled here.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Before the first layout there is no Layout to query, so the touch is not handled.
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns the spans that cover that offset.
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // Outside any span, the highlight is cleared and false lets the TextView's own click and
        // long-click handling run.
        if (spans.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Selecting the span's range shows the pressed highlight while the finger is down.
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
        } else {
            Selection.removeSelection(buffer);
            // Example: with a 500 ms timeout, a 200 ms tap clicks the span. A 700 ms press only
            // removes the highlight and leaves the long click to the view.
            if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                if (widget instanceof ClickPreventableTextView) {
                    ((ClickPreventableTextView) widget).preventNextClick();
                }
                // Only the first span found at the offset is clicked.
                spans[0].onClick(widget);
            }
        }
        // Down and up over a span are consumed, so the TextView does not also treat the touch as
        // its own tap.
        return true;
    }
}
