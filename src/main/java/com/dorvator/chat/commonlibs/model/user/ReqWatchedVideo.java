/*
 * Request body naming one video queue entry by its long id, set in the constructor. It extends
 * ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Marks one entry of the video queue watched.
 */
public class ReqWatchedVideo extends ReqDataBaseModel {

    private long userVideoQueueId;

    public ReqWatchedVideo(long userVideoQueueId) {
        this.userVideoQueueId = userVideoQueueId;
    }

    public long getUserVideoQueueId() {
        return userVideoQueueId;
    }
}
