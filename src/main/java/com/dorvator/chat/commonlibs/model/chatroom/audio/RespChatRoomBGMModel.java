/*
 * Holds the chat room background music entries as one serializable response object; the list is
 * stored and returned as given, with no copy or null check.
 */
package com.dorvator.chat.commonlibs.model.chatroom.audio;

import com.dorvator.chat.commonlibs.model.common.ChatRoomBGMModel;

import java.io.Serializable;
import java.util.List;

public class RespChatRoomBGMModel implements Serializable {
    /**
     * 列表，ChatRoomBGMModel
     */
    private List<ChatRoomBGMModel> chatRoomBGM;

    public List<ChatRoomBGMModel> getChatRoomBGM() {
        return chatRoomBGM;
    }

    public void setChatRoomBGM(List<ChatRoomBGMModel> chatRoomBGM) {
        this.chatRoomBGM = chatRoomBGM;
    }
}
