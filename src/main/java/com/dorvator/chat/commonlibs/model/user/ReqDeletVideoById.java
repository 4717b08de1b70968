/*
 * Request body listing the ids of the videos to delete as Long values. The list is given in the
 * constructor and kept by reference.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * Deletes own videos.
 */
public class ReqDeletVideoById extends ReqDataBaseModel {

    private List<Long> ids;

    public ReqDeletVideoById(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getIds() {
        return ids;
    }
}
