/*
 * Turns post text into a SpannableString where @name, #name and [name] tokens become clickable
 * spans. One regex with a capture group per kind finds the tokens, and each match gets a span over
 * exactly that group's characters. The caller's EditText is switched to link movement when any
 * token exists, so taps reach the spans. Token characters are CJK ideographs plus word characters.
 */
package com.dorvator.chat.alieditor.activity.editor;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyCLickUtil {

    private static final String TAG = "KeyCLickUtil";

    private Activity activity;

    private Map<String, Object> map;

    public KeyCLickUtil() {
    }

    public KeyCLickUtil(Activity activity) {
        this.activity = activity;
    }

    // 正则表达式
    // 主要是针对 @xxx、#xxx、#xxx# 以及 [xxx]
    private static final String REGEX = "(@[\u4e00-\u9fa5\\w]+)|(#[\u4e00-\u9fa5\\w]+)| (#[\u4e00-\u9fa5\\w]+#)|(\\[[\u4e00-\u9fa5\\w]+\\])";
    private static final String URL = "http://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    private static final String AT = "@[\u4e00-\u9fa5\\w]+";
    private static final String TOPIC = "#[\u4e00-\u9fa5\\w]+";
    private static final String TOPIC1 = "#[\u4e00-\u9fa5\\w]+#";
    private static final String EMOJI = "\\[[\u4e00-\u9fa5\\w]+\\]";

    /**
     * 获取spannableString对象
     */
    public SpannableString getWeiBoContent(Context context, String content, EditText textView) {
        SpannableString spannableString = new SpannableString(content);
        Pattern pattern = Pattern.compile(REGEX);
        //通过pattern得到matcher
        Matcher matcher = pattern.matcher(spannableString);
        // 如果找到相应的字段，则将MovementMothod设置给TextView
        if (matcher.find()) {
            // Clickable spans only react to taps when the view uses LinkMovementMethod, so it is
            // set once if at least one token exists.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The probing find() consumed the first match; resetting lets the loop below start
            // over so that token also gets a span.
            matcher.reset();
        }

        while (matcher.find()) {
            // Each match satisfies a single alternative, so at most one of groups 1, 2 and 4 is
            // non-null per pass.
            final String uid_str = matcher.group(1);
             String topic = matcher.group(2);
             String emoji = matcher.group(4);
            // 将找到的字段转化为超链接形式
            if (uid_str != null) {
                final int start = matcher.start(1);
                // Bounds come from the group itself: in "hi @bob #fun" the mention spans 3 to 7
                // and the topic 8 to 12.
                final int end = start + uid_str.length();
                MyClickableSpan myClickableSpan = new MyClickableSpan() {

                    @Override
                    public void onClick(View v) {
                        Log.v("","==================hhhha1111");
                        // Strips the marker, so "@bob" yields "bob".
                        String uid = uid_str.replace("@","").trim();

                    }
                };
                // EXCLUSIVE_EXCLUSIVE keeps text typed directly before or after the token outside
                // the span.
                spannableString.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (topic != null) {
                // 这里将span标记为一个可点击的item
                final int start = matcher.start(2);
                final int end = start + topic.length();
                MyClickableSpan myClickableSpan = new MyClickableSpan() {

                      @Override
                      public void onClick(View widget) {
                          Log.v("","==================hhhha2222");
                      }


                };
                spannableString.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (emoji != null) {
                // 这里将span标记为一个可点击的item
                final int start = matcher.start(4);
                final int end = start + emoji.length();
                MyClickableSpan myClickableSpan = new MyClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        Log.v("","==================hhhha3333");
                    }
                };
                spannableString.setSpan(myClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }



}
