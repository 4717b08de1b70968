/*
 * Mutable holder for one gift banner entry. It keeps account, nick, avatar, gender and vip, the
 * gift's image and text, the receiver fields, and the count, giftId and time numbers. Every field
 * has a plain getter and setter with no checks.
 */
package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

import java.io.Serializable;

/**
 * A floating gift banner entry; repeated gifts are merged by count.
 */
public class ChatRoomGiftMessageModel implements Serializable {

    private String account;
    private String nick;
    private String avatar;
    /**
     * gender is a boolean read through getGender, not isGender, while vip uses isVip.
     */
    private boolean gender;
    private boolean vip;
    private String imageUrl;
    private String content;
    /**
     * lipoReceiverName and lipoYxReceiverAccount hold the receiving side and are kept apart from
     * the account and nick fields.
     */
    private String lipoReceiverName;
    private String lipoYxReceiverAccount;
    /**
     * count starts at 0. Nothing in this class adds to it, so any merged total has to be written
     * through setCount.
     */
    private int count;
    private long giftId;
    /**
     * receiveGiftTime is a plain long with no unit fixed here.
     */
    private long receiveGiftTime;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLipoReceiverName() {
        return lipoReceiverName;
    }

    public void setLipoReceiverName(String lipoReceiverName) {
        this.lipoReceiverName = lipoReceiverName;
    }

    public String getLipoYxReceiverAccount() {
        return lipoYxReceiverAccount;
    }

    public void setLipoYxReceiverAccount(String lipoYxReceiverAccount) {
        this.lipoYxReceiverAccount = lipoYxReceiverAccount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public long getReceiveGiftTime() {
        return receiveGiftTime;
    }

    public void setReceiveGiftTime(long receiveGiftTime) {
        this.receiveGiftTime = receiveGiftTime;
    }
}
