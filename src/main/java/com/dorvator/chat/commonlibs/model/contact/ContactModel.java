/*
 * Holds one contact record as plain state: a record id, two user ids, status strings paired with
 * time strings, an operation string, display strings and a snapshot of the target user. Each field
 * has one getter and one setter that read or write it directly, with no checks, conversion or
 * derivation. As a Serializable object it can be written out only when the UserModel held in
 * targetUserSnapshot is serializable too.
 */
package com.dorvator.chat.commonlibs.model.contact;

import com.dorvator.chat.commonlibs.model.user.UserModel;

import java.io.Serializable;

public class ContactModel implements Serializable {
    /**
     * Stored as a long, while the two user ids are int, so copying a user id here relies on Java
     * widening and copying the other way needs a cast.
     */
    private long id;
    /**
     * Like every time field here, this is a String with no enforced format, so comparing or
     * sorting by it compares text unless the caller parses it first.
     */
    private String _versionTimestamp;
    private String creationTime;
    /**
     * Neither id is tied to targetUserSnapshot, and setting one never updates the other, so they
     * agree only if callers set both.
     */
    private int userId;
    private int targetUserId;
    /**
     * Each status has its own time field (attention, favor, pair), and setting a status leaves its
     * time unchanged, so both must be set together to stay consistent.
     */
    private String attentionStatus;
    private String attentionTime;
    private String favorStatus;
    private String favorTime;
    private String pairStatus;
    private String pairedTime;
    private String targetUserCheckStatus;
    private String showStatus;
    /**
     * May be null; ContactModelSection files a contact under '#' when this snapshot or its
     * nickname is empty.
     */
    private UserModel targetUserSnapshot;
    private String operation;

    /**
     * Has no raw counterpart here and is not derived from attentionStatus; it returns only what
     * its setter last stored.
     */
    private String vMutualAttentionStatus;
    /**
     * Each v...Text string and the _...Dict string after it share a stem with a raw status above
     * (show, operation, targetUserCheck, favor, pair); none is computed from that raw value, so
     * they read null until set and can disagree with it.
     */
    private String vShowStatusText;
    private String _showStatusDict;
    private String vOperationText;
    private String _operationDict;
    private String vTargetUserCheckStatusText;
    private String _targetUserCheckStatusDict;
    private String vFavorStatusText;
    private String _favorStatusDict;
    private String vPairStatusText;
    private String _pairStatusDict;

    /**
     * The only field with an is-style getter; it defaults to false and is serialized like the
     * rest.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Accessor names copy the field names as they stand, keeping the lowercase v or the underscore
     * after get and set.
     */
    public String getvMutualAttentionStatus() {
        return vMutualAttentionStatus;
    }

    public void setvMutualAttentionStatus(String vMutualAttentionStatus) {
        this.vMutualAttentionStatus = vMutualAttentionStatus;
    }

    public String get_versionTimestamp() {
        return _versionTimestamp;
    }

    public void set_versionTimestamp(String _versionTimestamp) {
        this._versionTimestamp = _versionTimestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getFavorStatus() {
        return favorStatus;
    }

    public void setFavorStatus(String favorStatus) {
        this.favorStatus = favorStatus;
    }

    public String getFavorTime() {
        return favorTime;
    }

    public void setFavorTime(String favorTime) {
        this.favorTime = favorTime;
    }

    public String getPairStatus() {
        return pairStatus;
    }

    public void setPairStatus(String pairStatus) {
        this.pairStatus = pairStatus;
    }

    public String getPairedTime() {
        return pairedTime;
    }

    public void setPairedTime(String pairedTime) {
        this.pairedTime = pairedTime;
    }

    public String getTargetUserCheckStatus() {
        return targetUserCheckStatus;
    }

    public void setTargetUserCheckStatus(String targetUserCheckStatus) {
        this.targetUserCheckStatus = targetUserCheckStatus;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getvOperationText() {
        return vOperationText;
    }

    public void setvOperationText(String vOperationText) {
        this.vOperationText = vOperationText;
    }

    public String get_operationDict() {
        return _operationDict;
    }

    public void set_operationDict(String _operationDict) {
        this._operationDict = _operationDict;
    }

    public String getvTargetUserCheckStatusText() {
        return vTargetUserCheckStatusText;
    }

    public void setvTargetUserCheckStatusText(String vTargetUserCheckStatusText) {
        this.vTargetUserCheckStatusText = vTargetUserCheckStatusText;
    }

    public String get_targetUserCheckStatusDict() {
        return _targetUserCheckStatusDict;
    }

    public void set_targetUserCheckStatusDict(String _targetUserCheckStatusDict) {
        this._targetUserCheckStatusDict = _targetUserCheckStatusDict;
    }

    public String getvFavorStatusText() {
        return vFavorStatusText;
    }

    public void setvFavorStatusText(String vFavorStatusText) {
        this.vFavorStatusText = vFavorStatusText;
    }

    public String get_favorStatusDict() {
        return _favorStatusDict;
    }

    public void set_favorStatusDict(String _favorStatusDict) {
        this._favorStatusDict = _favorStatusDict;
    }

    public String getvShowStatusText() {
        return vShowStatusText;
    }

    public void setvShowStatusText(String vShowStatusText) {
        this.vShowStatusText = vShowStatusText;
    }

    public String get_showStatusDict() {
        return _showStatusDict;
    }

    public void set_showStatusDict(String _showStatusDict) {
        this._showStatusDict = _showStatusDict;
    }

    public String getvPairStatusText() {
        return vPairStatusText;
    }

    public void setvPairStatusText(String vPairStatusText) {
        this.vPairStatusText = vPairStatusText;
    }

    public String get_pairStatusDict() {
        return _pairStatusDict;
    }

    public void set_pairStatusDict(String _pairStatusDict) {
        this._pairStatusDict = _pairStatusDict;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this record.
     */
    public UserModel getTargetUserSnapshot() {
        return targetUserSnapshot;
    }

    public void setTargetUserSnapshot(UserModel targetUserSnapshot) {
        this.targetUserSnapshot = targetUserSnapshot;
    }

}
