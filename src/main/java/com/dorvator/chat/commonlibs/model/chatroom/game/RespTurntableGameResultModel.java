/*
 * Turntable result that pairs a title string with a user snapshot. Both are mutable through plain
 * setters and null until set.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

/**
 * Lucky turntable result: the item won and the winner.
 */
public class RespTurntableGameResultModel implements Serializable {

    private String title;
    private UserSnapModel userSnapshot;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
