/*
 * Renders a tip message as centered text, turning emoji and tag markup in its content into spans,
 * with tap and long-press passed to the shared handlers. setContent centers the body after the
 * base class has laid it out.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderTip extends MsgViewHolderBase {

    protected TextView tipTextView;


    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        tipTextView = (TextView) view.findViewById(R.id.tipTextView);
    }

    @Override
    protected void bindContentView() {
        // Face expressions and tags are identified in the raw content and set on tipTextView as
        // spans.
        handleTextNotification(message.getContent());
        tipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        tipTextView.setOnLongClickListener(longClickListener);
    }

    /**
     * ****************************** 提醒消息 ***********************************
     */
    private void handleTextNotification(String text) {
        // ALIGN_BOTTOM lines emoji images up with the text baseline area. LinkMovementMethod is
        // needed for any link spans to respond to taps.
        MoonUtil.identifyFaceExpressionAndATags(context, tipTextView, text, ImageSpan.ALIGN_BOTTOM);
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Gravity is applied after super.setContent so that the centering is the last value set.
     */
    @Override
    protected void setContent() {
        super.setContent();
        setGravity(findViewById(R.id.message_item_body), Gravity.CENTER_HORIZONTAL);
    }

}
