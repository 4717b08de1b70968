/*
 * Holds the room id with the amount and num values for a new red packet game, all set once in the
 * constructor.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Create a red packet game in a room.
 */
public class ReqCreateRedPacketModel extends ReqDataBaseModel {

    private long userLiveBroadcastRoomId;
    private int amount;
    private int num;

    /**
     * The two ints are stored as given, and no positive or range check is made here.
     */
    public ReqCreateRedPacketModel(long userLiveBroadcastRoomId, int amount, int num) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
        this.amount = amount;
        this.num = num;
    }

    public long getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public int getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }
}
