/*
 * Request holding one room game id as a long, set by the constructor; the setter accepts only an
 * int, so ids beyond the int range can be given only through the constructor.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import java.io.Serializable;

public class ReqQueryGameModel implements Serializable {
    private long userLiveBroadcastRoomGameId;

    public ReqQueryGameModel(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public void setUserLiveBroadcastRoomGameId(int userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }
}
