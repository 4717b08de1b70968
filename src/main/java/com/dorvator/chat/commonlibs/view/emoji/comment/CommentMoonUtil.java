/*
 * Builds a SpannableString from comment text and marks every occurrence of "@" plus each listed
 * user's nickname. A mark is either a ClickableSpan that opens that user's page or a plain color
 * span. The result is set on the TextView. When a clickable mark was added to a non-EditText view,
 * LinkMovementLongClickMethod is installed so taps on a mark reach its span. An EditText instead
 * gets its cursor placed at the end.
 */
package com.dorvator.chat.commonlibs.view.emoji.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.video.videoshow.AiTeUserModel;

import java.util.List;

/**
 * Shows comment text with every "@nickname" of the mentioned users highlighted. Clickable
 * mentions open that user's page.
 */
public final class CommentMoonUtil {

    /**
     * Shared color for both span kinds. updateDrawState reuses it so clickable mentions look the
     * same as plain ones.
     */
    private static final int MENTION_COLOR = Color.parseColor("#FFFAB600");

    private CommentMoonUtil() {
    }

    /**
     * Defaults to clickable mentions.
     */
    public static void identifyFaceExpression(Context context, TextView textView, String value, int align, List<AiTeUserModel> users) {
        identifyFaceExpression(context, textView, value, align, users, true);
    }

    public static void identifyFaceExpression(Context context, TextView textView, String value, int align, List<AiTeUserModel> users, boolean clickable) {
        // A null value is shown as empty text, and no mention can match in it.
        String text = value == null ? "" : value;
        SpannableString spannable = new SpannableString(text);
        boolean hasLink = false;
        if (users != null) {
            for (final AiTeUserModel user : users) {
                // Users without a nickname are skipped. An empty nickname would make the mention
                // just "@", which would match every "@" in the text.
                if (user == null || user.getNickname() == null || user.getNickname().isEmpty()) {
                    continue;
                }
                String mention = "@" + user.getNickname();
                // Finds every occurrence, not only the first. For "hi @Ann, @Ann" and the user
                // Ann, spans cover 3..7 and 9..13.
                int start = text.indexOf(mention);
                while (start >= 0) {
                    int end = start + mention.length();
                    if (clickable) {
                        spannable.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The anonymous span captures this user, so each mention opens the
                                // page of the user it was built for.
                                ARouterHelper.UserDetailActivity(user.getUserId());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(MENTION_COLOR);
                                // Drops the underline that ClickableSpan draws by default.
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Records that a link exists, so the movement method is set only when it
                        // is needed.
                        hasLink = true;
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(MENTION_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The search resumes at the end of the current match, so the same occurrence
                    // is never matched twice and the loop ends.
                    start = text.indexOf(mention, end);
                }
            }
        }
        textView.setText(spannable);
        // An EditText keeps its own movement method and gets its cursor at the end of the new
        // text.
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(textView.length());
        } else if (hasLink) {
            // Without a link movement method the ClickableSpans would never receive taps.
            textView.setMovementMethod(LinkMovementLongClickMethod.getInstance());
        }
    }
}
