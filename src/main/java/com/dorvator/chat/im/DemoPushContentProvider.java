/*
 * Chooses the text of an offline push for a message. A text message sends its own content, and an
 * image sends a fixed label. A custom message sends its model's content when the attachment is a
 * CustomMessageAttachment, and a fixed label otherwise.
 */
package com.dorvator.chat.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.model.attachment.CustomMessageAttachment;
import com.dorvator.chat.imuikit.api.model.main.CustomPushContentProvider;

import java.util.Map;

/**
 * 自定义推送文案：文字消息推送原文，其它消息推送类型说明
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return "[图片]";
            case custom:
                if (message.getAttachment() instanceof CustomMessageAttachment) {
                    return ((CustomMessageAttachment) message.getAttachment()).getCustomMessageModel().getContent();
                }
                return "[消息]";
            default:
                // Every other message type gets null here.
                return null;
        }
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        // No extra payload is attached to any push.
        return null;
    }
}
