/*
 * Serializable comment record that combines server fields with client-side paging state for the
 * comment's replies. The server fields are ids, parent and ancestry links, author and reply-target
 * user models, content, praise count, and thumb and favor flags. The paging state is a page
 * counter starting at 1, a total reply count and the loaded reply list. Every getter returns the
 * stored value unchanged except getReplyPageList, which substitutes an empty list when none is
 * stored.
 */
package com.dorvator.chat.commonlibs.model.video;

import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoCommentContentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoCommentModel implements Serializable {

    /**
     * Boxed Long, so it can be null, unlike the primitive ids below, which default to 0 when never
     * set.
     */
    private Long firstElementId;

    private List<Long> idList;

    private long replyTotalElements;

    /**
     * Starts at 1, so page numbering is one-based unless setPage changes it. Nothing in this class
     * advances it.
     */
    private int page = 1;

    /**
     * May be null; reading through getReplyPageList avoids handling that case.
     */
    private List<VideoCommentModel> replyPageList;

    private long _versionTimestamp;
    private long id;
    private String associatedBizType;
    private long associatedBizId;
    /**
     * The ancestry and parent links default to 0 when no value is set.
     */
    private int ancestryId;
    private int parentId;
    private VideoCommentContentModel content;
    private UserModel userSnapshot;
    private UserModel replyUserSnapshot;
    private String creationTime;
    private long praiseNum;
    private String commentType;
    private String vAssociatedBizTypeText;
    private String _associatedBizTypeDict;
    /**
     * Both flags default to false until set.
     */
    private boolean currentUserThumbStatus;
    private boolean userFavorStatus;

    public Long getFirstElementId() {
        return firstElementId;
    }

    public void setFirstElementId(Long firstElementId) {
        this.firstElementId = firstElementId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public long getReplyTotalElements() {
        return replyTotalElements;
    }

    public void setReplyTotalElements(long replyTotalElements) {
        this.replyTotalElements = replyTotalElements;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<VideoCommentModel> getReplyPageList() {
        // With no stored list, each call returns a new empty ArrayList that is not kept. Items
        // added to it are therefore not retained; store a list with setReplyPageList first so that
        // additions stick.
        return replyPageList == null ? new ArrayList<VideoCommentModel>() : replyPageList;
    }

    public void setReplyPageList(List<VideoCommentModel> replyPageList) {
        this.replyPageList = replyPageList;
    }

    /**
     * The accessor names keep the field's leading underscore, so JavaBeans introspection sees the
     * property as _versionTimestamp.
     */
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

    public int getAncestryId() {
        return ancestryId;
    }

    public void setAncestryId(int ancestryId) {
        this.ancestryId = ancestryId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public VideoCommentContentModel getContent() {
        return content;
    }

    public void setContent(VideoCommentContentModel content) {
        this.content = content;
    }

    public UserModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public UserModel getReplyUserSnapshot() {
        return replyUserSnapshot;
    }

    public void setReplyUserSnapshot(UserModel replyUserSnapshot) {
        this.replyUserSnapshot = replyUserSnapshot;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /**
     * The capital V in these accessor names follows the JavaBeans rule that a name starting with
     * two capitals stays as written. Introspection therefore reports the property as
     * VAssociatedBizTypeText, not as the field name vAssociatedBizTypeText.
     */
    public String getVAssociatedBizTypeText() {
        return vAssociatedBizTypeText;
    }

    public void setVAssociatedBizTypeText(String vAssociatedBizTypeText) {
        this.vAssociatedBizTypeText = vAssociatedBizTypeText;
    }

    public String get_associatedBizTypeDict() {
        return _associatedBizTypeDict;
    }

    public void set_associatedBizTypeDict(String _associatedBizTypeDict) {
        this._associatedBizTypeDict = _associatedBizTypeDict;
    }

    public boolean isCurrentUserThumbStatus() {
        return currentUserThumbStatus;
    }

    public void setCurrentUserThumbStatus(boolean currentUserThumbStatus) {
        this.currentUserThumbStatus = currentUserThumbStatus;
    }

    public boolean isUserFavorStatus() {
        return userFavorStatus;
    }

    public void setUserFavorStatus(boolean userFavorStatus) {
        this.userFavorStatus = userFavorStatus;
    }
}
