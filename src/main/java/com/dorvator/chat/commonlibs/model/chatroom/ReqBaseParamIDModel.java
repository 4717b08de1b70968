package com.dorvator.chat.commonlibs.model.chatroom;

import java.io.Serializable;

/**
 * Query body holding one id (the queryOne lookups).
 */
public class ReqBaseParamIDModel implements Serializable {

    /**
     * This is plain Serializable, not a ReqDataBaseModel like ReqBaseDataIDModel.
     */
    private long id;

    public ReqBaseParamIDModel(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
