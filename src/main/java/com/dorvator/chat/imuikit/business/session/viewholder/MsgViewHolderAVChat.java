/*
 * Shows a call record as a text row with a fixed label in place of the message content; layout and
 * styling come from MsgViewHolderText.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 音视频通话记录
 */
public class MsgViewHolderAVChat extends MsgViewHolderText {

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        return "[音视频通话]";
    }
}
