package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

import java.io.Serializable;

/**
 * The turntable start line in the room message list.
 */
public class ChatRoomTurnStartMessageModel implements Serializable {

    private String content;

    /**
     * This holds only a text, fixed at construction, with no setter.
     */
    public ChatRoomTurnStartMessageModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
