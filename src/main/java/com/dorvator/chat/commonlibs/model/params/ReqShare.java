/*
 * Request body holding a single video id as a string, set only by the constructor.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Counts one share of a video.
 */
public class ReqShare extends ReqDataBaseModel {

    private String id;

    public ReqShare(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
