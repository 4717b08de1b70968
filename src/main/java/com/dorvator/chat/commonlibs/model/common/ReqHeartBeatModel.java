/*
 * Mutable heartbeat body holding an id, a token, a flag string and the id of the room being
 * played, each set through its setter.
 */
package com.dorvator.chat.commonlibs.model.common;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Heartbeat: who is online ("User" or "ChatRoom") and in which room.
 */
public class ReqHeartBeatModel extends ReqDataBaseModel {

    private long id;
    private String token;
    /**
     * flag is a free String that this class neither restricts nor defaults.
     */
    private String flag;
    /**
     * This stays 0, the long default, when never set, so an unset room cannot be told apart from
     * an explicit 0.
     */
    private long playingUserLiveBroadcastRoomId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public long getPlayingUserLiveBroadcastRoomId() {
        return playingUserLiveBroadcastRoomId;
    }

    public void setPlayingUserLiveBroadcastRoomId(long playingUserLiveBroadcastRoomId) {
        this.playingUserLiveBroadcastRoomId = playingUserLiveBroadcastRoomId;
    }
}
