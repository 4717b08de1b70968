/*
 * Serializable pair of the mentioned user's numeric id and nickname, both behind plain accessors;
 * userId is 0 and nickname null until set.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;

/**
 * A user mentioned with @ in a comment.
 */
public class AiTeUserModel implements Serializable {

    private long userId;
    private String nickname;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
