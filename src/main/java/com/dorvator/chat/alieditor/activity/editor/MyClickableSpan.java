/*
 * A clickable span drawn in the fixed colour below without underline. On a tap it looks up its own
 * range in the tapped TextView's spanned text, drops the first character of that range, trims the
 * rest and opens the topic page for it.
 */
package com.dorvator.chat.alieditor.activity.editor;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;

/**
 * Highlighted "#topic" span without underline. A tap opens the topic page of the text it covers.
 */
public class MyClickableSpan extends ClickableSpan {

    public MyClickableSpan() {
    }

    public MyClickableSpan(Context context) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FFFAB600"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (widget instanceof TextView && ((TextView) widget).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) widget).getText();
            int start = text.getSpanStart(this);
            int end = text.getSpanEnd(this);
            // start >= 0 means the span is attached to this text; end > start + 1 needs at least
            // one character after the first, so "#旅行" at 0..3 opens "旅行" and a lone "#" does
            // nothing.
            if (start >= 0 && end > start + 1) {
                ARouterHelper.TopicShowActivity(text.subSequence(start + 1, end).toString().trim());
            }
        }
    }
}
