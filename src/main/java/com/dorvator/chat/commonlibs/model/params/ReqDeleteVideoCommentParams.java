/*
 * Request body naming one comment by its string id. It extends ReqDataBaseModel, and only the
 * constructor sets the id.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Deletes one video comment.
 */
public class ReqDeleteVideoCommentParams extends ReqDataBaseModel {

    private String commentId;

    public ReqDeleteVideoCommentParams(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
