/*
 * Renders a message's text, with emoji faces and clickable links, in a padded TextView capped at
 * 240 dp wide. Sent text is white on a red bubble, and received text is black on the default white
 * one. Subclasses change only what is shown by overriding getDisplayText.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 文本消息（也用于没有专门 ViewHolder 的消息）
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = new TextView(context);
        bodyTextView.setTextSize(16);
        int padding = SizeUtils.dp2px(10);
        bodyTextView.setPadding(padding, padding, padding, padding);
        bodyTextView.setMaxWidth(SizeUtils.dp2px(240));
        contentContainer.addView(bodyTextView);
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
        MoonUtil.identifyFaceExpression(context, bodyTextView, getDisplayText(), 0);
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text view gets the long-click handler too, so a long press on the text reaches the
        // same handling as one on the frame.
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    protected String getDisplayText() {
        // A null content shows the placeholder instead.
        return message.getContent() == null ? "[暂不支持的消息]" : message.getContent();
    }

    @Override
    protected int rightBackground() {
        return com.dorvator.chat.imuikit.R.drawable.nim_message_right_red_no_space;
    }
}
