/*
 * Mutable holder for one chat line: account, nickname, avatar, gender and vip flags, age and the
 * text, each with a plain getter and setter.
 */
package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

import java.io.Serializable;

/**
 * A normal chat line in the room message list; gender is true for male.
 */
public class ChatRoomMessageModel implements Serializable {

    private String account;
    private String content;
    private String nick;
    private String avatar;
    /**
     * gender is read through getGender, not isGender, and false is also its value when it was
     * never set.
     */
    private boolean gender;
    private boolean vip;
    /**
     * age is kept as a String, so no numeric range is enforced and it may be null.
     */
    private String age;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
