/*
 * Holds a business id as a String, while ReqSendVideoCommentParams and ReqGetVideoCommentParams
 * keep the same-named id as a number.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

public class ReqVideoCommentNumParams implements Serializable {
    private String associatedBizId;

    public ReqVideoCommentNumParams(String associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public String getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(String associatedBizId) {
        this.associatedBizId = associatedBizId;
    }
}
