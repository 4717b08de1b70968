/*
 * Request body naming the comment interaction to praise by its id.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * @Description: 视频评论点赞接口
 */
public class ReqPraiseVideoCommentParams extends ReqDataBaseModel {

    /**
     * A primitive long, unlike the Long id in ReqGetVideoCommentParams, so it can never be null.
     */
    private long userCommentInteractionId;

    public ReqPraiseVideoCommentParams(long userCommentInteractionId) {
        this.userCommentInteractionId = userCommentInteractionId;
    }

    public long getUserCommentInteractionId() {
        return userCommentInteractionId;
    }

    public void setUserCommentInteractionId(long userCommentInteractionId) {
        this.userCommentInteractionId = userCommentInteractionId;
    }
}
