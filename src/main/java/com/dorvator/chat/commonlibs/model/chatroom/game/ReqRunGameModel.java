/*
 * Request body, built on ReqDataBaseModel, that carries a single room game id; the constructor
 * takes a long, while setUserLiveBroadcastRoomGameId takes an int that widens into the same field.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqRunGameModel extends ReqDataBaseModel {
    private long userLiveBroadcastRoomGameId;

    public ReqRunGameModel(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public void setUserLiveBroadcastRoomGameId(int userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }
}
