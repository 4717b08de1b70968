/*
 * Request body for posting a video comment, reply or mention. It names the target by business type
 * and id, links a reply to its parent and to the replied user, and holds the text and mentioned
 * users in a nested ReqCommentContentParams. commentType is a free String, and the comment on that
 * field lists the four TYPE values it takes.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * @Description: 发表视频评论，回复或评论
 */
public class ReqSendVideoCommentParams extends ReqDataBaseModel {
    /**
     * Values for commentType; nothing ties the field to them, so any String can be set.
     */
    public static final String TYPE_COMMENT = "Comment";
    public static final String TYPE_Reply = "Reply";
    public static final String TYPE_ReplyAndAt = "ReplyAndAt";
    public static final String TYPE_At = "At";

    public Long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(Long replyUserId) {
        this.replyUserId = replyUserId;
    }

    private String associatedBizType;
    private long associatedBizId;
    /**
     * These are boxed, so they stay null until set, unlike associatedBizId, which is a primitive
     * that defaults to 0.
     */
    private Long parentId;
    private Long replyUserId;
    private String commentType; // 类型：Comment-评论、Reply-回复、ReplyAndAt-回复和@、At-@
    private ReqCommentContentParams content;

    public String getAssociatedBizType() {
        return associatedBizType;
    }

    public void setAssociatedBizType(String associatedBizType) {
        this.associatedBizType = associatedBizType;
    }

    public long getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(long associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public ReqCommentContentParams getContent() {
        return content;
    }

    public void setContent(ReqCommentContentParams content) {
        this.content = content;
    }

    /**
     * Leaves out replyUserId, so two requests that differ only in that field print the same.
     */
    @Override
    public String toString() {
        return "ReqSendVideoCommentParams{" +
                "associatedBizType='" + associatedBizType + '\'' +
                ", associatedBizId=" + associatedBizId +
                ", parentId=" + parentId +
                ", commentType='" + commentType + '\'' +
                ", content=" + content +
                '}';
    }
}
