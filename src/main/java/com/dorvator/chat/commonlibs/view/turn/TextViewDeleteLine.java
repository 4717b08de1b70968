/*
 * A text view that can draw a red line across its text after the normal text is drawn. The line is
 * turned on with setShowDeleteLine and spans the measured text width, centred in the view. It runs
 * slantwise from the top padding edge to 2 dp above the bottom padding edge.
 */
package com.dorvator.chat.commonlibs.view.turn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewDeleteLine extends androidx.appcompat.widget.AppCompatTextView {

    private boolean showDeleteLine = false;

    public TextViewDeleteLine(Context context) {
        super(context);
    }

    public TextViewDeleteLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDeleteLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showDeleteLine) {

            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#F42158"));
            mPaint.setStrokeWidth(dp2px(2));

            // Measures the whole text as one run, so the span fits single-line centred text; a 300
            // px view with 100 px of text gives offsetX 100 and a line from x 100 to 200.
            float textLength = getPaint().measureText(getText().toString());
            float offsetX = (getWidth() - textLength) / 2;

            canvas.drawLine(offsetX, getTotalPaddingTop(), textLength + offsetX, getHeight() - getTotalPaddingBottom() - dp2px(2), mPaint);

        }

    }

    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5
        // + 0.5, which truncates to 6.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only stores the flag and does not request a redraw, so the line appears or disappears the
     * next time onDraw runs.
     */
    public void setShowDeleteLine(boolean showDeleteLine) {
        this.showDeleteLine = showDeleteLine;
    }

}
