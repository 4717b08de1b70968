/*
 * Carries one payment order response with recharge, refund and cancellation details, a snapshot of
 * the user and the parameters used to launch a vendor payment. Every field is a plain value with a
 * matching getter and setter, and no method reads or checks another field, so the object keeps no
 * rule between values such as rechargeStatus and rechargedTime. Most values, amounts and times
 * included, are strings that callers parse before doing arithmetic or comparisons. It implements
 * Serializable without declaring a serialVersionUID, so the default id is computed from the class
 * structure and changes whenever fields are added, removed or retyped.
 */
package com.dorvator.chat.commonlibs.model.pay;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;

import java.io.Serializable;

/**
 * 系统支付 返回信息封装
 */
public class RespPayOrderInfo implements Serializable {

    /**
     * A String here, as in AccountOutModel, but a long in CommentAtModel, so moving this value
     * between those models needs conversion.
     */
    private String _versionTimestamp;
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null, and values above
     * 2147483647 cannot be held.
     */
    private int id;
    /**
     * Kept apart from the numeric id, and neither is derived from or compared with the other here.
     */
    private String no;
    /**
     * The amount is text, so callers must parse it before arithmetic, and a null or non-numeric
     * value makes that parse throw.
     */
    private String amount;
    private String description;
    private String vendorType;
    private String associatedBizType;
    private String associatedBizId;
    /**
     * rechargeStatus, rechargedTime and canceledTime are independent strings, and setting one
     * never updates another, so any consistency between them comes from whatever fills the object.
     */
    private String rechargeStatus;
    private String creationTime;
    private String rechargedTime;
    private String vendorRechargeNo;
    private String vendorAgentRechargeNo;
    private String userId;
    /**
     * The refund fields from refundStatus to refundedTime are set one at a time with no checks, so
     * refundAmount may be null or unrelated to amount, and nothing here compares the two.
     */
    private String refundStatus;
    private String refundApplyTime;
    private String refundApplyDescription;
    private String refundNo;
    private String refundAmount;
    private String vendorRefundNo;
    private String vendorAgentRefundNo;
    private String refundFailedReason;
    private String refundMode;
    private String refundedTime;
    private String canceledTime;
    /**
     * bizStatus and the other coded fields each sit beside a v-prefixed Text string and an
     * underscore-prefixed Dict string, and the class stores all of them separately and never
     * derives the text from the code.
     */
    private String bizStatus;
    private String vBizStatusText;
    private String _bizStatusDict;
    private String vAssociatedBizTypeText;
    private String _associatedBizTypeDict;
    private String vRechargeStatusText;
    private String _rechargeStatusDict;
    private String vVendorTypeText;
    private String _vendorTypeDict;
    /**
     * Java serialization of this object also needs userSnapshot and launchVendorPaymentParams to
     * be Serializable whenever they are non-null, or writeObject throws NotSerializableException.
     */
    private UserSnapModel userSnapshot;
    /**
     * Held by reference, so the getter returns the same object the setter stored rather than a
     * copy, and changes made through either show up here.
     */
    private ReqLaunchVendorPaymentParams launchVendorPaymentParams;

    /**
     * The accessor names keep the field's leading underscore or lowercase v, as in
     * get_versionTimestamp and getvBizStatusText, so each accessor lines up with its field name
     * exactly.
     */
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

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public String getAssociatedBizType() {
        return associatedBizType;
    }

    public void setAssociatedBizType(String associatedBizType) {
        this.associatedBizType = associatedBizType;
    }

    public String getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(String associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getRechargedTime() {
        return rechargedTime;
    }

    public void setRechargedTime(String rechargedTime) {
        this.rechargedTime = rechargedTime;
    }

    public String getVendorRechargeNo() {
        return vendorRechargeNo;
    }

    public void setVendorRechargeNo(String vendorRechargeNo) {
        this.vendorRechargeNo = vendorRechargeNo;
    }

    public String getVendorAgentRechargeNo() {
        return vendorAgentRechargeNo;
    }

    public void setVendorAgentRechargeNo(String vendorAgentRechargeNo) {
        this.vendorAgentRechargeNo = vendorAgentRechargeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public String getRefundApplyDescription() {
        return refundApplyDescription;
    }

    public void setRefundApplyDescription(String refundApplyDescription) {
        this.refundApplyDescription = refundApplyDescription;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getVendorRefundNo() {
        return vendorRefundNo;
    }

    public void setVendorRefundNo(String vendorRefundNo) {
        this.vendorRefundNo = vendorRefundNo;
    }

    public String getVendorAgentRefundNo() {
        return vendorAgentRefundNo;
    }

    public void setVendorAgentRefundNo(String vendorAgentRefundNo) {
        this.vendorAgentRefundNo = vendorAgentRefundNo;
    }

    public String getRefundFailedReason() {
        return refundFailedReason;
    }

    public void setRefundFailedReason(String refundFailedReason) {
        this.refundFailedReason = refundFailedReason;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public String getRefundedTime() {
        return refundedTime;
    }

    public void setRefundedTime(String refundedTime) {
        this.refundedTime = refundedTime;
    }

    public String getCanceledTime() {
        return canceledTime;
    }

    public void setCanceledTime(String canceledTime) {
        this.canceledTime = canceledTime;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * AccountOutModel spells its matching accessor with a capital V, so code written against this
     * spelling does not carry over to that class unchanged.
     */
    public String getvBizStatusText() {
        return vBizStatusText;
    }

    public void setvBizStatusText(String vBizStatusText) {
        this.vBizStatusText = vBizStatusText;
    }

    public String get_bizStatusDict() {
        return _bizStatusDict;
    }

    public void set_bizStatusDict(String _bizStatusDict) {
        this._bizStatusDict = _bizStatusDict;
    }

    public String getvAssociatedBizTypeText() {
        return vAssociatedBizTypeText;
    }

    public void setvAssociatedBizTypeText(String vAssociatedBizTypeText) {
        this.vAssociatedBizTypeText = vAssociatedBizTypeText;
    }

    public String get_associatedBizTypeDict() {
        return _associatedBizTypeDict;
    }

    public void set_associatedBizTypeDict(String _associatedBizTypeDict) {
        this._associatedBizTypeDict = _associatedBizTypeDict;
    }

    public String getvRechargeStatusText() {
        return vRechargeStatusText;
    }

    public void setvRechargeStatusText(String vRechargeStatusText) {
        this.vRechargeStatusText = vRechargeStatusText;
    }

    public String get_rechargeStatusDict() {
        return _rechargeStatusDict;
    }

    public void set_rechargeStatusDict(String _rechargeStatusDict) {
        this._rechargeStatusDict = _rechargeStatusDict;
    }

    public String getvVendorTypeText() {
        return vVendorTypeText;
    }

    public void setvVendorTypeText(String vVendorTypeText) {
        this.vVendorTypeText = vVendorTypeText;
    }

    public String get_vendorTypeDict() {
        return _vendorTypeDict;
    }

    public void set_vendorTypeDict(String _vendorTypeDict) {
        this._vendorTypeDict = _vendorTypeDict;
    }

    public ReqLaunchVendorPaymentParams getLaunchVendorPaymentParams() {
        return launchVendorPaymentParams;
    }

    public void setLaunchVendorPaymentParams(ReqLaunchVendorPaymentParams launchVendorPaymentParams) {
        this.launchVendorPaymentParams = launchVendorPaymentParams;
    }

    /**
     * Returns null until setUserSnapshot is called, so callers check it before reading from it.
     */
    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }
}
