/*
 * Holds an id and the new name, both set once in the constructor. The name is passed on unchanged,
 * with no trimming or length check.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Rename-room request.
 */
public class ReqSetupNameModel extends ReqDataBaseModel {

    private long id;
    private String name;

    public ReqSetupNameModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
