/*
 * Serializable pair of the liking user's avatar URL and numeric id, both behind plain accessors;
 * userId is 0 and avatarUrl null until set.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;

/**
 * A user who liked a comment.
 */
public class PraiseUserModel implements Serializable {

    private String avatarUrl;
    private long userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
