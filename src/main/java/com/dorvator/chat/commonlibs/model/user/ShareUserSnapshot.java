/*
 * Mutable bean with the sharer's id and nickname, each with a plain getter and setter. The id
 * stays 0 until set.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * The user who shared a video.
 */
public class ShareUserSnapshot implements Serializable {

    private long id;
    private String nickname;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
