package com.dorvator.chat.commonlibs.model.chatroom;

import java.io.Serializable;

/**
 * One entry of a room's user blacklist.
 */
public class UserBlackModel implements Serializable {

    /**
     * This id is an int, while the other user ids in these models are long.
     */
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
