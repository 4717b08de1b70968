/*
 * Holds a single target user id as a long; it is Serializable but does not extend
 * ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

public class ReqTargetUserIdParams implements Serializable {
    private long targetUserId;
    public ReqTargetUserIdParams(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
}
