/*
 * Binds one video's location, author nickname and description into an inflated layout, and wires
 * taps on the location row and the nickname. init runs from the constructors and caches the child
 * views. setVideoInfo can then be called again for each new video, and any view it does not touch
 * keeps its earlier state. In the description each #topic run gets its own clickable span. The
 * static highStr2 colors regex matches red in any string.
 */
package com.dorvator.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvator.chat.R;
import com.dorvator.chat.alieditor.activity.editor.MyClickableSpan;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.PoiMapActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoInfoView extends RelativeLayout {

    /**
     * Matches a # followed by one or more CJK ideographs, letters, digits, underscores or hyphens,
     * and stops at a space or other punctuation, so "#city-walk now" yields "#city-walk".
     */
    public static final String DEFAULT_MENTION_PATTERN = "#[\\u4e00-\\u9fa5\\w\\-]+";

    private List<String> topicList = new ArrayList<>();

    private TextView userNickName;

    private ImageView poi_icon;
    private TextView poi_tv;
    private LinearLayout poi_ll;
    private TextView title;
    private Context context;

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VideoInfoView(Context context) {
        this(context, null);
    }

    private void init() {
        // With attachToRoot true the call returns this view itself, so the lookups search the
        // freshly inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_cotent_view, this, true);
        poi_icon = v.findViewById(R.id.poi_icon);
        userNickName = v.findViewById(R.id.tv_user_nick_name);
        title = v.findViewById(R.id.tv_title);
        poi_tv = v.findViewById(R.id.poi_tv);
        poi_ll = v.findViewById(R.id.poi_ll);
    }

    public void setVideoInfo(VideoShowModel videoInfo) {

        // A null or empty location mark hides the whole row. A listener set by an earlier call
        // stays attached, but it cannot be tapped while the row is gone.
        if (TextUtils.isEmpty(videoInfo.getLocationMark())) {
            poi_ll.setVisibility(View.GONE);
        } else {
            poi_ll.setVisibility(View.VISIBLE);
            poi_tv.setText(videoInfo.getLocationMark());
            poi_ll.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The geometry point is read at tap time, so the model must still hold one
                    // then.
                    PoiMapActivity.start(videoInfo.getLocationMark(), videoInfo.getLocationAddress(),
                            videoInfo.getLocationGeometryPoint().getX(), videoInfo.getLocationGeometryPoint().getY());
                }
            });
        }

        // The label is overwritten only when both the snapshot and the nickname are non-empty.
        // Otherwise the text from a previous call, or from the layout, remains.
        if (EmptyUtils.isNotEmpty(videoInfo.getUserSnapshot())) {
            String nickname = videoInfo.getUserSnapshot().getNickname();
            if (EmptyUtils.isNotEmpty(nickname)) {
                userNickName.setText("@" + nickname);
            }
        }

        if (TextUtils.isEmpty(videoInfo.getDescription())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            String description = videoInfo.getDescription();
            // Plain text is set first, so a description with no topic match shows unstyled.
            title.setText(description);
            SpannableString spannableString = new SpannableString(description);

            Pattern mentionSpanPattern = Pattern.compile(DEFAULT_MENTION_PATTERN);
            Matcher matcher = mentionSpanPattern.matcher(description);
            // Each match sets the span string as the text again. For example, "fun #a #b" gets
            // spans on 4..6 and 7..9 and is set twice, ending with both spans.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // each topic needs its own span instance; reusing one only keeps the last range
                spannableString.setSpan(new MyClickableSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setHighlightColor(Color.parseColor("#FFFAB600"));
                title.setText(spannableString);
            }
        }

        userNickName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Registered on every call, even when no nickname was shown. The user id is read
                // at tap time.
                ARouterHelper.UserDetailActivity(videoInfo.getUserId());
            }
        });
    }

    /**
     * needHighStr is treated as a regular expression, not literal text, so '.', '+' or '(' keep
     * their regex meaning and an invalid pattern throws PatternSyntaxException. Each match gets
     * its own red span.
     */
    public static SpannableString highStr2(String str, String needHighStr) {
        SpannableString sps2 = new SpannableString(str);
        //正则表达式，查找该关键字的位置
        Pattern p = Pattern.compile(needHighStr);
        Matcher m = p.matcher(sps2);
        //循环查找该关键字，并设置关键字的颜色
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            //此处需要新建一个ForegroundColorSpan去设置某一部分字符串的颜色，若采用同一个ForegroundColorSpan去设置，仅第一次有效
            sps2.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //这里是直接将带颜色的字符串返回
        return sps2;
    }
}
