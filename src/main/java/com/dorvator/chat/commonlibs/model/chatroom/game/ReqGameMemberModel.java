/*
 * Request holding only a room game id, set by the constructor; unlike the ReqDataBaseModel
 * requests, it is a plain Serializable.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import java.io.Serializable;

public class ReqGameMemberModel implements Serializable {
    private long userLiveBroadcastRoomGameId;

    public ReqGameMemberModel(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public void setUserLiveBroadcastRoomGameId(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }
}
