// Stand-in for the NetEase IM SDK (NIM): builds chat-room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageBuilder {

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return ImServer.newMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, text, null);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return ImServer.newMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom, null, attachment);
    }
}
