/*
 * Carries one gift with its price, count and send time, plus sender and receiver details and a seq
 * string. Fields are read and written through plain getters and setters. toString renders the
 * whole object as JSON through GsonUtils.
 */
package com.dorvator.chat.commonlibs.model.gift;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

public class LipoGiftModel implements Serializable {

    /**
     * The long id, price and time values and the int count are stored as given; zero or negative
     * values are not rejected.
     */
    private long id;
    private String name;
    private String imageUrl;
    private long sellPrice;
    private long sendTime;
    private int count;

    /**
     * Kept as an opaque string; nothing here parses or checks it.
     */
    private String animationScript;
    //礼物消息发送者信息
    private long lipoSenderId;
    private String lipoSenderName;
    private String lipoSenderAvatarUrl;
    /**
     * A boolean, so it holds only two states and reads false when never set.
     */
    private boolean lipoSenderGender;
    private boolean lipoSenderIsVip;  //是否VIP

    /**
     * This account string is independent of lipoSenderId, and nothing here keeps the two
     * consistent.
     */
    private String lipoYxSenderAccount; //发送者云信账号
    /**
     * The receiver side has only a name and an account string, with no id, avatar or flags like
     * the sender has.
     */
    private String lipoReceiverName; //接收者名称
    private String lipoYxReceiverAccount; //接收者云信账号

    //礼物消息的唯一标识
    private String seq;

    public String getAnimationScript() {
        return animationScript;
    }

    public void setAnimationScript(String animationScript) {
        this.animationScript = animationScript;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(long sellPrice) {
        this.sellPrice = sellPrice;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLipoSenderId() {
        return lipoSenderId;
    }

    public void setLipoSenderId(long lipoSenderId) {
        this.lipoSenderId = lipoSenderId;
    }

    public String getLipoSenderName() {
        return lipoSenderName;
    }

    public void setLipoSenderName(String lipoSenderName) {
        this.lipoSenderName = lipoSenderName;
    }

    public String getLipoSenderAvatarUrl() {
        return lipoSenderAvatarUrl;
    }

    public void setLipoSenderAvatarUrl(String lipoSenderAvatarUrl) {
        this.lipoSenderAvatarUrl = lipoSenderAvatarUrl;
    }

    public boolean isLipoSenderGender() {
        return lipoSenderGender;
    }

    public void setLipoSenderGender(boolean lipoSenderGender) {
        this.lipoSenderGender = lipoSenderGender;
    }

    /**
     * The getter keeps the field's own "Is", so it is named isLipoSenderIsVip rather than
     * isLipoSenderVip.
     */
    public boolean isLipoSenderIsVip() {
        return lipoSenderIsVip;
    }

    public void setLipoSenderIsVip(boolean lipoSenderIsVip) {
        this.lipoSenderIsVip = lipoSenderIsVip;
    }

    public String getLipoYxSenderAccount() {
        return lipoYxSenderAccount;
    }

    public void setLipoYxSenderAccount(String lipoYxSenderAccount) {
        this.lipoYxSenderAccount = lipoYxSenderAccount;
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

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Output comes from GsonUtils.toJson on each call, so adding or renaming a field changes what
     * toString prints.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
