package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * Looks a user up by public number.
 */
public class ReqSearchUserModel implements Serializable {

    private String roomNo;

    /**
     * A string, so leading zeros in the number are kept.
     */
    public ReqSearchUserModel(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomNo() {
        return roomNo;
    }
}
