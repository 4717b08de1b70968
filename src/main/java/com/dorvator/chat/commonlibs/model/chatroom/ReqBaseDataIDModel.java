/*
 * Request body with a single id, set in the constructor; there is no setter to change it.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Command body holding one id.
 */
public class ReqBaseDataIDModel extends ReqDataBaseModel {

    private long id;

    public ReqBaseDataIDModel(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
