/*
 * Records one balance change: an id, the associated business type, id and number, an int change
 * amount, a creation time, a user id and a description, with the type's text and dict strings
 * alongside. All fields are independent values with plain getters and setters, and nothing derives
 * one field from another or validates them. Unlike CommentAtModel and RespPayOrderInfo, it does
 * not implement Serializable.
 */
package com.dorvator.chat.commonlibs.model.user;

/**
 * 余额变动 信息返回封装
 */
public class AccountOutModel {

    private String _versionTimestamp;
    private int id;
    private String associatedBizType;
    /**
     * associatedBizId is an int while associatedBizNo is a String, and RespPayOrderInfo stores its
     * associatedBizId as a String, so moving the id between those models needs parsing.
     */
    private int associatedBizId;
    private String associatedBizNo;
    private int changeAmount;
    private String creationTime;
    /**
     * An int here but a String in RespPayOrderInfo, and a user id that was never set reads as 0.
     */
    private int userId;
    private String vAssociatedBizTypeText;
    private String _associatedBizTypeDict;
    private String description;

    public String get_versionTimestamp() {
        return _versionTimestamp;
    }

    public void set_versionTimestamp(String _versionTimestamp) {
        this._versionTimestamp = _versionTimestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAssociatedBizType() {
        return associatedBizType;
    }

    public void setAssociatedBizType(String associatedBizType) {
        this.associatedBizType = associatedBizType;
    }

    public int getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(int associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public String getAssociatedBizNo() {
        return associatedBizNo;
    }

    public void setAssociatedBizNo(String associatedBizNo) {
        this.associatedBizNo = associatedBizNo;
    }

    public int getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The accessor spells the property with a capital V although the field starts with a lowercase
     * v, while AccountDetailsModel uses getvAssociatedBizTypeText for the same field name, so
     * calls written against one model do not compile against the other.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
