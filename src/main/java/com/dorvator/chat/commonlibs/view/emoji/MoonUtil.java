package com.dorvator.chat.commonlibs.view.emoji;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * Puts message text into a TextView. Emoji are Unicode characters, which the TextView draws
 * itself; the align and scale arguments are kept for the callers' image-emoji signature.
 */
public final class MoonUtil {

    private MoonUtil() {
    }

    /**
     * Views that are not TextViews are left unchanged. The context and align arguments are never
     * read.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }

    /**
     * Also turns &lt;a href&gt; tags in the text into links.
     */
    public static void identifyFaceExpressionAndATags(Context context, View textView, String value, int align) {
        if (!(textView instanceof TextView)) {
            return;
        }
        // Only text containing "<a" is parsed as HTML. Any other text is set exactly as given, and
        // null text skips the HTML branch.
        if (value != null && value.contains("<a")) {
            ((TextView) textView).setText(Html.fromHtml(value));
        } else {
            ((TextView) textView).setText(value);
        }
    }

    /**
     * The scale argument is never read. This behaves exactly like identifyFaceExpression.
     */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align, float scale) {
        identifyFaceExpression(context, textView, value, align);
    }
}
