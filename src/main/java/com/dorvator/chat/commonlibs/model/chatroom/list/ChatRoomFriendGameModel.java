/*
 * Plain data holder for one room list entry tied to a user: names, avatar, room number, several
 * status values, a timestamp and numeric ids. Each has a getter and setter that store and return
 * the value as is.
 */
package com.dorvator.chat.commonlibs.model.chatroom.list;

import java.io.Serializable;

public class ChatRoomFriendGameModel implements Serializable {
    /**
     *
     * realName        ### 真名
     * userFavorCreationTime          ### 收藏时间
     * roomNo          ### 直播房间号
     * vRoomOwnerStatus                    ### 房主状态
     * avatarUrl                   ### 头像URL
     * nickname                    ### 昵称
     * attentionStatus                    ### 关注状态
     * pairStatus                    ### 配对状态
     * playingUserLiveBroadcastRoomId                    ### 正在进行配对的房间ID
     * id
     * seq
     */

    private String realName;

    /**
     * A long with default 0, so an unset time cannot be told apart from zero.
     */
    private long userFavorCreationTime;

    private String roomNo;

    /**
     * The status fields are free strings, not enums; this class accepts any value, including null,
     * and callers compare the raw string.
     */
    private String vRoomOwnerStatus;

    private String avatarUrl;

    private String nickname;

    private String attentionStatus;

    private String pairStatus;

    /**
     * A room id of 0 is the default when nothing was set.
     */
    private long playingUserLiveBroadcastRoomId;

    /**
     * id and seq are separate longs, and nothing here derives one from the other.
     */
    private long id;

    private long seq;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getUserFavorCreationTime() {
        return userFavorCreationTime;
    }

    public void setUserFavorCreationTime(long userFavorCreationTime) {
        this.userFavorCreationTime = userFavorCreationTime;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    /**
     * The accessor names keep the lowercase v as written (getvRoomOwnerStatus), so any code or
     * mapping that looks them up by name must use this exact spelling.
     */
    public String getvRoomOwnerStatus() {
        return vRoomOwnerStatus;
    }

    public void setvRoomOwnerStatus(String vRoomOwnerStatus) {
        this.vRoomOwnerStatus = vRoomOwnerStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getPairStatus() {
        return pairStatus;
    }

    public void setPairStatus(String pairStatus) {
        this.pairStatus = pairStatus;
    }

    public long getPlayingUserLiveBroadcastRoomId() {
        return playingUserLiveBroadcastRoomId;
    }

    public void setPlayingUserLiveBroadcastRoomId(long playingUserLiveBroadcastRoomId) {
        this.playingUserLiveBroadcastRoomId = playingUserLiveBroadcastRoomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
