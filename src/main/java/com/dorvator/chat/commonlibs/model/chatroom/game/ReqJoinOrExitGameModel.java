/*
 * Request to join or leave a room game: the constructor sets the game id, and status starts as
 * "Applying". Any other status must be set through setStatus, and no other status values are
 * defined in this class.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqJoinOrExitGameModel extends ReqDataBaseModel {
    private long userLiveBroadcastRoomGameId;
    private String status = "Applying";

    public ReqJoinOrExitGameModel(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public void setUserLiveBroadcastRoomGameId(long userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
