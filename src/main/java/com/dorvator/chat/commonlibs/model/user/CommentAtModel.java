/*
 * Holds one notification in which the user was mentioned with @, along with who caused it, the
 * recipient, the comment content, a cover picture URL, the read status and a list of child ids.
 * Every field is a plain value with a matching getter and setter, and none is computed from
 * another. It implements Serializable without declaring a serialVersionUID, so the default id
 * follows the class structure and changes whenever fields change. participantSnapshot, content and
 * childIdList must also be serializable when non-null, or writeObject throws.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.model.video.videoshow.VideoCommentContentModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的@信息 model
 */
public class CommentAtModel implements Serializable {

    /**
     * A long here, while RespPayOrderInfo and AccountOutModel hold _versionTimestamp as a String.
     */
    private long _versionTimestamp;
    /**
     * id is a long but mediaId and associatedBizId are ints, so an id copied into either of them
     * must fit within the int range.
     */
    private long id;
    private int mediaId;
    private int associatedBizId;
    private String notifyType;
    private int recipientUserId;
    private UserModel participantSnapshot;
    private String creationTime;
    private String coverPictureUrl;
    private String messageType;
    /**
     * childLength and childIdList are set separately and never checked against each other, so
     * childLength can differ from childIdList.size().
     */
    private int childLength;
    /**
     * Null until it is set, and a null list and an empty list are different states here.
     */
    private List<Long> childIdList;
    private VideoCommentContentModel content;
    private String readStatus;

    public UserModel getParticipantSnapshot() {
        return participantSnapshot;
    }

    public void setParticipantSnapshot(UserModel participantSnapshot) {
        this.participantSnapshot = participantSnapshot;
    }

    public VideoCommentContentModel getContent() {
        return content;
    }

    public void setContent(VideoCommentContentModel content) {
        this.content = content;
    }

    public long get_versionTimestamp() {
        return _versionTimestamp;
    }

    public void set_versionTimestamp(long _versionTimestamp) {
        this._versionTimestamp = _versionTimestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(int associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public int getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(int recipientUserId) {
        this.recipientUserId = recipientUserId;
    }


    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getChildLength() {
        return childLength;
    }

    public void setChildLength(int childLength) {
        this.childLength = childLength;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * model, and setChildIdList likewise keeps the caller's own list.
     */
    public List<Long> getChildIdList() {
        return childIdList;
    }

    public void setChildIdList(List<Long> childIdList) {
        this.childIdList = childIdList;
    }
}
