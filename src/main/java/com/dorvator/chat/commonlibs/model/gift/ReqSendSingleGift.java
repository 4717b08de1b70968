/*
 * Request body naming one gift id and one receiver user id, both long and set at construction; it
 * extends ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.gift;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqSendSingleGift extends ReqDataBaseModel {

    private long giftId;
    private long receiverUserId;

    /**
     * This is the only constructor and it needs both ids, so there is no no-argument way to create
     * an instance; zero ids are not rejected.
     */
    public ReqSendSingleGift(long giftId, long receiverUserId) {
        this.giftId = giftId;
        this.receiverUserId = receiverUserId;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

}
