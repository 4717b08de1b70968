/*
 * Holds turn items and the maximum paid amount for a video game, the same two fields GameInfoModel
 * carries as items and paymentLipoAmount, without that class's turn, score or URL data.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import java.io.Serializable;
import java.util.List;

public class TurnInfoModel implements Serializable {
    /**
     * 列表，TurnItemModel
     */
    private List<TurnItemModel> items;
    /**
     * 视频游戏最大付费礼豆
     */
    private int paymentLipoAmount;

    public List<TurnItemModel> getItems() {
        return items;
    }

    public void setItems(List<TurnItemModel> items) {
        this.items = items;
    }

    public int getPaymentLipoAmount() {
        return paymentLipoAmount;
    }

    public void setPaymentLipoAmount(int paymentLipoAmount) {
        this.paymentLipoAmount = paymentLipoAmount;
    }
}
