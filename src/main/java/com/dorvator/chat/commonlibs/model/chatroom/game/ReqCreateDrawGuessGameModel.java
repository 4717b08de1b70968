/*
 * Builds the request body for creating a drawing-guess game in a room. The constructor fixes type
 * to RoomGameStartModel.TYPE_WHITE_BOARD_GUESS and info to an empty Object, so only the room id
 * must be supplied. setType and setInfo can still replace either afterwards.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqCreateDrawGuessGameModel extends ReqDataBaseModel {
    private long userLiveBroadcastRoomId;
    private String type;
    private Object info;

    public ReqCreateDrawGuessGameModel(long userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
        this.type = RoomGameStartModel.TYPE_WHITE_BOARD_GUESS;
        this.info = new Object();
    }

    public long getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public void setUserLiveBroadcastRoomId(long userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
