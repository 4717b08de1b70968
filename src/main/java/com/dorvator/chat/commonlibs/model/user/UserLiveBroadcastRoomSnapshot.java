package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * The room a video's author is in, with its live status.
 */
public class UserLiveBroadcastRoomSnapshot implements Serializable {

    /**
     * id is a primitive, so a snapshot read without an id has 0, never null.
     */
    private long id;
    /**
     * status is free text that this class neither checks nor limits.
     */
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
