/*
 * Query body naming a user and an album type, both set once in the constructor. Unlike
 * ReqMyVideoParams, it also carries a user id.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * A user's media of one album type.
 */
public class ReqUserUploadModelParams implements Serializable {

    private long userId;
    private String albumType;

    public ReqUserUploadModelParams(long userId, String albumType) {
        this.userId = userId;
        this.albumType = albumType;
    }

    public long getUserId() {
        return userId;
    }

    public String getAlbumType() {
        return albumType;
    }
}
