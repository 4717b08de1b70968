/*
 * Request body pairing a game id with a full GameInfoModel; like several other request classes
 * here, it extends ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqDoodleGameInfoModel extends ReqDataBaseModel {

    private long id;
    private GameInfoModel info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public GameInfoModel getInfo() {
        return info;
    }

    public void setInfo(GameInfoModel info) {
        this.info = info;
    }
}
