/*
 * Holds an id and a background image link, both fixed at construction with no setters.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Change a room's background image.
 */
public class ReqUpdateBackgroundImgModel extends ReqDataBaseModel {

    private long id;
    /**
     * The field shares its name with RoomInfoModel's backgroundImg, and the link is stored as
     * given.
     */
    private String backgroundImg;

    public ReqUpdateBackgroundImgModel(long id, String backgroundImg) {
        this.id = id;
        this.backgroundImg = backgroundImg;
    }

    public long getId() {
        return id;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }
}
