/*
 * One record holding its own id, a userId, an avatar link and a check status string.
 */
package com.dorvator.chat.commonlibs.model.contact;

import java.io.Serializable;

/**
 * One "someone likes me" record.
 */
public class FavorMeModel implements Serializable {

    /**
     * id and userId are separate longs, one for the record and one for the user, so the two must
     * not be swapped.
     */
    private long id;
    private long userId;
    private String avatarUrl;
    /**
     * targetUserCheckStatus is plain text with no fixed set of values in this class.
     */
    private String targetUserCheckStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getTargetUserCheckStatus() {
        return targetUserCheckStatus;
    }

    public void setTargetUserCheckStatus(String targetUserCheckStatus) {
        this.targetUserCheckStatus = targetUserCheckStatus;
    }
}
