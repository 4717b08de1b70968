/*
 * Pairs an id with a cover picture link. Both are fixed at construction because there are no
 * setters, and the link is stored as given, null included.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Room cover picture request.
 */
public class ReqSetupCoverModel extends ReqDataBaseModel {

    private long id;
    private String coverPictureUrl;

    public ReqSetupCoverModel(long id, String coverPictureUrl) {
        this.id = id;
        this.coverPictureUrl = coverPictureUrl;
    }

    public long getId() {
        return id;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }
}
