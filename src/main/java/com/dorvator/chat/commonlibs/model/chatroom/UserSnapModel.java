/*
 * Plain mutable holder of a user's id, nickname, avatar link, gender and room number. It is
 * embedded in the game result models.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import java.io.Serializable;

/**
 * A snapshot of a user embedded in server JSON.
 */
public class UserSnapModel implements Serializable {

    private long id;
    private String nickname;
    private String avatarUrl;
    /**
     * gender is a String here, while the room message models keep gender as a boolean, so moving a
     * value between them needs a mapping.
     */
    private String gender;
    /**
     * roomNo is text and separate from the numeric id.
     */
    private String roomNo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
