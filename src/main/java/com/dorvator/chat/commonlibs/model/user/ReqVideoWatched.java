/*
 * Request model carrying a single user media id, built on the ReqDataBaseModel base type.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqVideoWatched extends ReqDataBaseModel {
    /**
     * userMediaId : Long
     */

    private long userMediaId;

    public long getUserMediaId() {
        return userMediaId;
    }

    public void setUserMediaId(long userMediaId) {
        this.userMediaId = userMediaId;
    }

    /**
     * This is the only constructor, so Java provides no no-arg one and every instance starts with
     * an id.
     */
    public ReqVideoWatched(long userMediaId) {
        this.userMediaId = userMediaId;
    }
}
