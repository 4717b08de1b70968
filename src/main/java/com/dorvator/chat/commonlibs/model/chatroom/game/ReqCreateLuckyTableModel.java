/*
 * Request to start a turntable game in a room, with the slot details held in a TurnInfoModel.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Create a lucky turntable game.
 */
public class ReqCreateLuckyTableModel extends ReqDataBaseModel {
    private long userLiveBroadcastRoomId;
    /**
     * The type is preset from RoomGameStartModel.TYPE_LUCKY_TURN_TABLE when the object is built
     * and has no setter, so every instance sends that value.
     */
    private String type = RoomGameStartModel.TYPE_LUCKY_TURN_TABLE;
    private TurnInfoModel info;

    public ReqCreateLuckyTableModel(long userLiveBroadcastRoomId, TurnInfoModel info) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
        this.info = info;
    }

    public long getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public String getType() {
        return type;
    }

    public TurnInfoModel getInfo() {
        return info;
    }
}
