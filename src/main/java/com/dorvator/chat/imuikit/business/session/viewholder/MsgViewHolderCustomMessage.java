/*
 * Renders a custom chat message whose attachment carries text plus an optional image and an
 * optional link. inflateContentView looks up the views in the content layout once, and
 * bindContentView fills them for each message, so it depends on those fields being set first. Text
 * colour follows message direction, paired with the left and right bubble backgrounds at the end.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.activity.ARouterHelperBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.attachment.CustomMessageAttachment;
import com.dorvator.chat.commonlibs.model.message.CustomMessageModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.api.NimUIKit;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 聊天界面自定义消息
 */

public class MsgViewHolderCustomMessage extends MsgViewHolderBase {

    protected LinearLayout rootView;
    protected TextView bodyTextView;
    protected ImageView bodyImgView;
    protected LinearLayout bodyLinkView;
    protected TextView bodyLinkDescView;


    public MsgViewHolderCustomMessage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_custom_message;
    }

    @Override
    protected void inflateContentView() {
        // Each cast must match the view type in the layout; a mismatched id would throw
        // ClassCastException.
        rootView = (LinearLayout) findViewById(R.id.rootView);
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        bodyImgView = (ImageView) findViewById(R.id.nim_message_item_img);
        bodyLinkView = (LinearLayout) findViewById(R.id.nim_message_item_link_body);
        bodyLinkDescView = (TextView) findViewById(R.id.nim_message_item_link_desc);
    }

    @Override
    protected void bindContentView() {
        // Colour is set before the text, from isReceivedMessage.
        layoutDirection();
        // The attachment must be a CustomMessageAttachment; any other type throws
        // ClassCastException here.
        CustomMessageAttachment attachment = (CustomMessageAttachment) message.getAttachment();
        CustomMessageModel customMessageModel = attachment.getCustomMessageModel();
        // The content goes through MoonUtil so emoji codes in the text are handled before it is
        // shown.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, customMessageModel.getContent(), 0);
        // Visibility is set on both paths because a bound view may still show the previous
        // message's image. A null or empty URL hides the image.
        if (EmptyUtils.isEmpty(customMessageModel.getImageUrl())) {
            bodyImgView.setVisibility(View.GONE);
        } else {
            bodyImgView.setVisibility(View.VISIBLE);
            GlideManger.load(bodyImgView, customMessageModel.getImageUrl());
        }

        // The link row needs both a URL and a description; missing either hides it. Clearing both
        // listeners stops a reused view from opening the previous message's link.
        if (EmptyUtils.isEmpty(customMessageModel.getUrl()) || EmptyUtils.isEmpty(customMessageModel.getUrlDescription())) {
            bodyLinkView.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
            bodyTextView.setOnClickListener(null);
        } else {
            bodyLinkView.setVisibility(View.VISIBLE);
            bodyLinkDescView.setText(customMessageModel.getUrlDescription());
            // Text and bubble both open the same URL through the router. OnNoDoubleClickListener
            // is used for both handlers.
            bodyTextView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouterHelperBiz.redirectByUrl(customMessageModel.getUrl());
                }
            });
            rootView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouterHelperBiz.redirectByUrl(customMessageModel.getUrl());
                }
            });
        }
        // LinkMovementMethod makes clickable spans inside the text respond to taps.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Long press on the text goes to the inherited longClickListener and is set on every bind.
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    /**
     * Received messages get black text and sent ones white, matching the backgrounds returned
     * below.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setTextColor(Color.BLACK);
        } else {
            bodyTextView.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_no_space;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_red_no_space;
    }
}
