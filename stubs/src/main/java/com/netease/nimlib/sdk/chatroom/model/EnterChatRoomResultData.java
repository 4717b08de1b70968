// Stand-in for the NetEase IM SDK (NIM): chat-room enter result.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String account;
    private final ChatRoomInfo roomInfo;
    private final ChatRoomMember member;

    public EnterChatRoomResultData(String account, ChatRoomInfo roomInfo, ChatRoomMember member) {
        this.account = account;
        this.roomInfo = roomInfo;
        this.member = member;
    }

    public String getAccount() {
        return account;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public ChatRoomMember getMember() {
        return member;
    }
}
