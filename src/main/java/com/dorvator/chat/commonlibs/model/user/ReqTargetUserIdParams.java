/*
 * Serializable holder for one long targetUserId, like ReqTargetUserId but without extending
 * ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class ReqTargetUserIdParams implements Serializable {
    private long targetUserId;

    public ReqTargetUserIdParams(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    /**
     * Accepts an int, which is widened to long on assignment.
     */
    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
}
