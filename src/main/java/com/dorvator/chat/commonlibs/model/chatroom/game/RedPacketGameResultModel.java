/*
 * Result row that pairs a user snapshot with the amount that user got, stored as a long.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

/**
 * Red packet result: who grabbed how many diamonds.
 */
public class RedPacketGameResultModel implements Serializable {

    private UserSnapModel userSnapshot;
    private long amount;

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
