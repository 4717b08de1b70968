/*
 * Request extending ReqDataBaseModel that wraps a single long targetUserId given at construction.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqTargetUserId extends ReqDataBaseModel{
    private long targetUserId;

    public ReqTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    /**
     * Takes an int, which Java widens to long when it is stored.
     */
    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }
}
