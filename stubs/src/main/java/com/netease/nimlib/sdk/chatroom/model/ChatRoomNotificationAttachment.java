// Stand-in for the NetEase IM SDK (NIM): chat-room notification (member in/out/kicked, info and role updates).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.Map;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private final ArrayList<String> targets = new ArrayList<>();
    private final Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String target, Map<String, Object> extension) {
        this.type = type;
        this.targets.add(target);
        this.extension = extension;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
