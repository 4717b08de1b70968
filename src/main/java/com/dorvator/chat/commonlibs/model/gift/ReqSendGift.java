/*
 * Request body holding a gift id, a list of receiver user ids and an int userLiveBroadcastRoomId,
 * all set at construction; it extends ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.gift;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

public class ReqSendGift extends ReqDataBaseModel {

    private long giftId;
    private List<Long> receiverUserIds;
    /**
     * An int, while the gift id and receiver ids are long.
     */
    private int userLiveBroadcastRoomId;

    /**
     * Stores the list reference itself, so later changes to the caller's list show up in this
     * request; a null list is accepted.
     */
    public ReqSendGift(long giftId, List<Long> receiverUserIds, int userLiveBroadcastRoomId) {
        this.giftId = giftId;
        this.receiverUserIds = receiverUserIds;
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public List<Long> getReceiverUserIds() {
        return receiverUserIds;
    }

    public void setReceiverUserIds(List<Long> receiverUserIds) {
        this.receiverUserIds = receiverUserIds;
    }

    public int getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public void setUserLiveBroadcastRoomId(int userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
    }

}
