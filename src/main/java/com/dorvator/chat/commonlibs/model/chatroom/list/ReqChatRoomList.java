/*
 * Query filter made of four strings: game status, game type, country and region. Each starts null,
 * and only the fields set through setters carry a value.
 */
package com.dorvator.chat.commonlibs.model.chatroom.list;

import java.io.Serializable;

/**
 * Filter of the chat room list query.
 */
public class ReqChatRoomList implements Serializable {

    private String gameStatus;
    private String gameType;
    /**
     * This location pair uses the same field names as locationCountry and locationRegion in
     * ReqCreateChatRoomModel.
     */
    private String locationCountry;
    private String locationRegion;

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }
}
