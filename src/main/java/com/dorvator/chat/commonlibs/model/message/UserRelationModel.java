/*
 * Describes one change between two users or on a media item. A relationship change uses the int
 * type codes for follow, unfollow, block and unblock, and a comment count change uses commentNum
 * and mediaId. String action names for broadcasting such changes sit beside the codes. Which
 * fields are filled depends on the constructor: the two-argument one sets type and target user,
 * and the three-argument one sets type, comment count and media id. isInUserBlackList and
 * isInTargetUserBlackList record block status from each side.
 */
package com.dorvator.chat.commonlibs.model.message;

import com.dorvator.chat.commonlibs.model.user.FavorSnapshot;

import java.io.Serializable;

/**
 * @Description: 用户关系model
 */
public class UserRelationModel implements Serializable {

    /**
     * Values for type that match the codes in the type field's comment; nothing here keeps type
     * within 0 to 3.
     */
    public static final int ATTENTION = 0;
    public static final int ATTENTION_CANCEL = 1;
    public static final int PULL_BLACK = 2;
    public static final int PULL_BLACK_CANCEL = 3;

    private int type;// 关系类型 0：关注；1：取消关注；2：拉黑；3：取消拉黑
    private long sourceUserId;// 来源userId
    private long targetUserId;// 目标userId
    private String sourceUserAccid;// 来源accid
    private String targetUserAccid;// 目标accid
    private boolean isInUserBlackList;// 来源userId是否还在黑名单列表中

    private FavorSnapshot userFavorSnapshot;// 赞的useridUserFavorSnapshot
    /**
     * These are String names and are kept apart from the int type codes.
     */
    public static final String COMMENT_ADD_CHANGE = "COMMENT_ADD_CHANGE";//评论添加
    public static final String COMMENT_REMOVE_CHANGE = "COMMENT_REMOVE_CHANGE";//评论移除

    private long commentNum;
    private long mediaId;

    private boolean isInTargetUserBlackList;// 目标userId是否还在黑名单列表中
    public static final String ACTION_USER_LOCAL_CHANGE = "ACTION_USER_LOCAL_CHANGE";//本地黑名单关注列表变化

    /**
     * Leaves every number at zero, every String and the snapshot null, and both blacklist flags
     * false.
     */
    public UserRelationModel() {

    }

    public static final String ACTION_USER_RELATION_CHANGE = "ACTION_USER_RELATION_CHANGE";


    /**
     * Fills only type and targetUserId; the source ids and both accids stay unset until their
     * setters are called.
     */
    public UserRelationModel(int type, long targetUserId) {
        this.type = type;
        this.targetUserId = targetUserId;
    }

    /**
     * Argument order is type, then count, then media id; both of the last two are long, so a
     * swapped call still compiles.
     */
    public UserRelationModel(int type, long commentNum,long mediaId) {
        this.commentNum = commentNum;
        this.mediaId = mediaId;
        this.type = type;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }


    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public long getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getSourceUserAccid() {
        return sourceUserAccid;
    }

    public void setSourceUserAccid(String sourceUserAccid) {
        this.sourceUserAccid = sourceUserAccid;
    }

    public String getTargetUserAccid() {
        return targetUserAccid;
    }

    public void setTargetUserAccid(String targetUserAccid) {
        this.targetUserAccid = targetUserAccid;
    }

    public boolean isInUserBlackList() {
        return isInUserBlackList;
    }

    /**
     * Named without the is prefix, the form JavaBean tools expect for a boolean property that is
     * read through isInUserBlackList.
     */
    public void setInUserBlackList(boolean inUserBlackList) {
        isInUserBlackList = inUserBlackList;
    }

    @Override
    public String toString() {
        // Lists the relationship fields and the snapshot; commentNum and mediaId are not part of
        // the output.
        return "UserRelationModel{" +
                "type=" + type +
                ", sourceUserId=" + sourceUserId +
                ", targetUserId=" + targetUserId +
                ", sourceUserAccid='" + sourceUserAccid + '\'' +
                ", targetUserAccid='" + targetUserAccid + '\'' +
                ", isInUserBlackList=" + isInUserBlackList +
                ", userFavorSnapshot=" + userFavorSnapshot +
                ", isInTargetUserBlackList=" + isInTargetUserBlackList +
                '}';
    }

    public FavorSnapshot getUserFavorSnapshot() {
        return userFavorSnapshot;
    }

    public void setUserFavorSnapshot(FavorSnapshot userFavorSnapshot) {
        this.userFavorSnapshot = userFavorSnapshot;
    }

    public boolean isInTargetUserBlackList() {
        return isInTargetUserBlackList;
    }

    public void setInTargetUserBlackList(boolean inTargetUserBlackList) {
        isInTargetUserBlackList = inTargetUserBlackList;
    }
}
