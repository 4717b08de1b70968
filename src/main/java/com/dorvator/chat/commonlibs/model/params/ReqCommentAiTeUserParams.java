/*
 * Pairs the id and nickname of one mentioned user, both fixed at construction. Unlike the
 * ReqDataBaseModel request bodies, this class only implements Serializable.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * A user mentioned with @ in a comment.
 */
public class ReqCommentAiTeUserParams implements Serializable {
    private long userId;
    private String nickname;

    public ReqCommentAiTeUserParams(long userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
