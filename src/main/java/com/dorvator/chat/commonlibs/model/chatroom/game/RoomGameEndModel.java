/*
 * Game end record with a type string and a content string, both null until set.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

/**
 * A finished room game: its type and the closing text.
 */
public class RoomGameEndModel implements Serializable {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
