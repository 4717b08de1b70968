/*
 * One slot with a title and an int lipoCoin value, null and 0 until set. Unlike the result models,
 * it has no custom toString.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import java.io.Serializable;

/**
 * One slot of the lucky turntable.
 */
public class TurnItemModel implements Serializable {

    private String title;
    private int lipoCoin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLipoCoin() {
        return lipoCoin;
    }

    public void setLipoCoin(int lipoCoin) {
        this.lipoCoin = lipoCoin;
    }
}
