/*
 * Holds one comment id as topId, a primitive long, and does not extend ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

public class ReqVideoCommentIdParams implements Serializable {
    private long topId;

    public ReqVideoCommentIdParams(long topId) {
        this.topId = topId;
    }

    public long getTopId() {
        return topId;
    }

    public void setTopId(long topId) {
        this.topId = topId;
    }
}
