package com.dorvator.chat.commonlibs.model;

import java.io.Serializable;

/**
 * A media item looked up by id; status is true while it is still valid.
 */
public class MediaInfoModel implements Serializable {

    /**
     * Defaults to false, so an item never given a status reads as no longer valid.
     */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
