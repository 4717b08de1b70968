/*
 * Mutable create-room body. Each of the five string fields starts null and is filled only through
 * its setter, and nothing here checks or defaults them.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Create-room request.
 */
public class ReqCreateChatRoomModel extends ReqDataBaseModel {

    private String name;
    /**
     * safetyMode and notifyMode are plain strings with no fixed set of values in this class, so
     * any text passes through.
     */
    private String safetyMode;
    private String notifyMode;
    /**
     * locationCountry and locationRegion share their names with the filter fields of
     * ReqChatRoomList.
     */
    private String locationCountry;
    private String locationRegion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSafetyMode() {
        return safetyMode;
    }

    public void setSafetyMode(String safetyMode) {
        this.safetyMode = safetyMode;
    }

    public String getNotifyMode() {
        return notifyMode;
    }

    public void setNotifyMode(String notifyMode) {
        this.notifyMode = notifyMode;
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
