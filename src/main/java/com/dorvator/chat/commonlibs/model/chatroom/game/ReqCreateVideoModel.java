/*
 * Request to start a video game in a room. Its type is preset from RoomGameStartModel.TYPE_VIDEO
 * and has no setter.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.Collections;
import java.util.Map;

/**
 * Create a video game: the room plays info.videoUrl.
 */
public class ReqCreateVideoModel extends ReqDataBaseModel {
    private long userLiveBroadcastRoomId;
    private String type = RoomGameStartModel.TYPE_VIDEO;
    private Map<String, String> info;

    public ReqCreateVideoModel(long userLiveBroadcastRoomId, String videoUrl) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
        // singletonMap gives an immutable one-entry map, so info only ever holds the videoUrl key.
        // Calling put on getInfo() throws UnsupportedOperationException, and a null link is kept
        // as a null value.
        this.info = Collections.singletonMap("videoUrl", videoUrl);
    }

    public long getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getInfo() {
        return info;
    }
}
