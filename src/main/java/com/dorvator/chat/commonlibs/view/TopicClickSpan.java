/*
 * A span for a topic tag in text: it draws the tag in a fixed colour with no underline and, on
 * click, opens the topic screen through ARouterHelper with the tag text minus its first character.
 */
package com.dorvator.chat.commonlibs.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;

public class TopicClickSpan extends ClickableSpan {
    public static final String TAG = TopicClickSpan.class.getSimpleName();
    private String topicStr;

    public TopicClickSpan(String topicStr) {
        this.topicStr = topicStr;
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Applied after super, so the colour and missing underline override the link defaults.
        ds.setColor(Color.parseColor("#FFFAB600"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        Log.d(TAG, "onClick: -----------" + topicStr);
        // Drops the first character, so a string such as "#travel " becomes "travel " and then
        // "travel" after trim; topicStr needs at least one character or substring throws.
        String substring = topicStr.substring(1, topicStr.length());
        ARouterHelper.TopicShowActivity(substring.trim());
    }
}
