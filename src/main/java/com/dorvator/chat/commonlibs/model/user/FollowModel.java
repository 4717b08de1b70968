/*
 * Holds one relationship record between userId and targetUserId as a mutable bean whose members
 * are nearly all plain getters and setters. Its fields match FansModel's, except that the nested
 * UserModel is targetUserSnapshot and the nested VLoginUserFavorSnapshotBean's getAttentionStatus
 * falls back to "No". Each aspect (attention, favor, pair, show, operation, target check) lives in
 * three independent Strings: a raw status, a v...Text and a _...Dict. Nothing here syncs those
 * three. Apart from that one fallback, every getter returns exactly the last value set, or the
 * Java default.
 */
package com.dorvator.chat.commonlibs.model.user;

public class FollowModel {

    /**
     * A primitive long, so an unset _versionTimestamp reads 0 and cannot be told apart from a real
     * zero.
     */
    private long _versionTimestamp;
    /**
     * The _...Dict strings (plus _targetUserCheckStatusDict below) are stored and handed back
     * untouched. No method reads them to produce the v...Text values.
     */
    private String _attentionStatusDict;
    private String _favorStatusDict;
    private String _showStatusDict;
    private String _pairStatusDict;
    private String _operationDict;
    /**
     * id, userId and targetUserId are int here, while ReqTargetUserId and ReqTargetUserIdParams
     * hold targetUserId as long. A value above Integer.MAX_VALUE cannot be represented here, and
     * an unset id reads 0.
     */
    private int id;
    /**
     * All ...Time values are unparsed Strings, so comparing or formatting them is up to the
     * caller.
     */
    private String creationTime;
    private int userId;
    private int targetUserId;
    /**
     * Independent of vLoginUserFavorSnapshot's attentionStatus. The two are never copied into each
     * other, and only the nested one has a "No" fallback.
     */
    private String attentionStatus;
    private String attentionTime;
    private String favorStatus;
    private String favorTime;
    private String pairStatus;
    private String pairedTime;
    private String targetUserCheckStatus;
    private String showStatus;
    private String operation;
    /**
     * targetUserSnapshot corresponds to FansModel's userSnapshot. Its getter returns the stored
     * reference, so edits made to that UserModel are visible through this record.
     */
    private UserModel targetUserSnapshot;
    /**
     * Each v...Text field is reachable through two accessor spellings below, getvX/setvX and
     * getVX/setVX, and both spellings touch the same field.
     */
    private String vOperationText;
    private String vTargetUserCheckStatusText;
    private String vFavorStatusText;
    private String vShowStatusText;
    private String vPairStatusText;
    private String vAttentionStatusText;
    private String _targetUserCheckStatusDict;
    /**
     * Null until setvLoginUserFavorSnapshot is called, so check it before reading any status from
     * it.
     */
    private VLoginUserFavorSnapshotBean vLoginUserFavorSnapshot;
    /**
     * 对方是否也关注了我
     */
    private boolean mTargetFollowMe = false;
    public VLoginUserFavorSnapshotBean getvLoginUserFavorSnapshot() {
        return vLoginUserFavorSnapshot;
    }

    public void setvLoginUserFavorSnapshot(VLoginUserFavorSnapshotBean vLoginUserFavorSnapshot) {
        this.vLoginUserFavorSnapshot = vLoginUserFavorSnapshot;
    }

    public static class VLoginUserFavorSnapshotBean {

        private String attentionStatus;
        private String vMutualAttentionStatus;
        private String vBeAttentionStatus;

        public String getAttentionStatus() {
            // Returns "No" when attentionStatus is null, so readers never see null. A bean never
            // given a status yields "No", and one set to "Yes" yields "Yes".
            // setAttentionStatus(null) still stores null; only this getter hides it, and the two
            // v... getters have no such fallback.
            return attentionStatus == null ? "No" : attentionStatus;
        }

        public void setAttentionStatus(String attentionStatus) {
            this.attentionStatus = attentionStatus;
        }


        public String getvMutualAttentionStatus() {
            return vMutualAttentionStatus;
        }

        public void setvMutualAttentionStatus(String vMutualAttentionStatus) {
            this.vMutualAttentionStatus = vMutualAttentionStatus;
        }

        public String getvBeAttentionStatus() {
            return vBeAttentionStatus;
        }

        public void setvBeAttentionStatus(String vBeAttentionStatus) {
            this.vBeAttentionStatus = vBeAttentionStatus;
        }
    }
    public String getvTargetUserCheckStatusText() {
        return vTargetUserCheckStatusText;
    }

    public void setvTargetUserCheckStatusText(String vTargetUserCheckStatusText) {
        this.vTargetUserCheckStatusText = vTargetUserCheckStatusText;
    }

    public String getvFavorStatusText() {
        return vFavorStatusText;
    }

    public void setvFavorStatusText(String vFavorStatusText) {
        this.vFavorStatusText = vFavorStatusText;
    }

    public String getvShowStatusText() {
        return vShowStatusText;
    }

    public void setvShowStatusText(String vShowStatusText) {
        this.vShowStatusText = vShowStatusText;
    }

    public String getvPairStatusText() {
        return vPairStatusText;
    }

    public void setvPairStatusText(String vPairStatusText) {
        this.vPairStatusText = vPairStatusText;
    }

    public String getvAttentionStatusText() {
        return vAttentionStatusText;
    }

    public void setvAttentionStatusText(String vAttentionStatusText) {
        this.vAttentionStatusText = vAttentionStatusText;
    }

    /**
     * False until setmTargetFollowMe runs. Nothing here computes it from vBeAttentionStatus or
     * vMutualAttentionStatus, so it can disagree with the snapshot.
     */
    public boolean ismTargetFollowMe() {
        return mTargetFollowMe;
    }

    public void setmTargetFollowMe(boolean mTargetFollowMe) {
        this.mTargetFollowMe = mTargetFollowMe;
    }

    public String getvOperationText() {
        return vOperationText;
    }

    public void setvOperationText(String vOperationText) {
        this.vOperationText = vOperationText;
    }

    public long get_versionTimestamp() {
        return _versionTimestamp;
    }

    public void set_versionTimestamp(long _versionTimestamp) {
        this._versionTimestamp = _versionTimestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    /**
     * getVOperationText/setVOperationText and the other getV.../setV... pairs from here on are
     * second spellings of the getv.../setv... accessors above. They share their fields, so a value
     * set through one spelling reads back through the other.
     */
    public String getVOperationText() {
        return vOperationText;
    }

    public void setVOperationText(String vOperationText) {
        this.vOperationText = vOperationText;
    }

    public String get_operationDict() {
        return _operationDict;
    }

    public void set_operationDict(String _operationDict) {
        this._operationDict = _operationDict;
    }

    public String getVTargetUserCheckStatusText() {
        return vTargetUserCheckStatusText;
    }

    public void setVTargetUserCheckStatusText(String vTargetUserCheckStatusText) {
        this.vTargetUserCheckStatusText = vTargetUserCheckStatusText;
    }

    public String get_targetUserCheckStatusDict() {
        return _targetUserCheckStatusDict;
    }

    public void set_targetUserCheckStatusDict(String _targetUserCheckStatusDict) {
        this._targetUserCheckStatusDict = _targetUserCheckStatusDict;
    }

    public String getVFavorStatusText() {
        return vFavorStatusText;
    }

    public void setVFavorStatusText(String vFavorStatusText) {
        this.vFavorStatusText = vFavorStatusText;
    }

    public String get_favorStatusDict() {
        return _favorStatusDict;
    }

    public void set_favorStatusDict(String _favorStatusDict) {
        this._favorStatusDict = _favorStatusDict;
    }

    public String getVShowStatusText() {
        return vShowStatusText;
    }

    public void setVShowStatusText(String vShowStatusText) {
        this.vShowStatusText = vShowStatusText;
    }

    public String get_showStatusDict() {
        return _showStatusDict;
    }

    public void set_showStatusDict(String _showStatusDict) {
        this._showStatusDict = _showStatusDict;
    }

    public String getVPairStatusText() {
        return vPairStatusText;
    }

    public void setVPairStatusText(String vPairStatusText) {
        this.vPairStatusText = vPairStatusText;
    }

    public String get_pairStatusDict() {
        return _pairStatusDict;
    }

    public void set_pairStatusDict(String _pairStatusDict) {
        this._pairStatusDict = _pairStatusDict;
    }

    public String getVAttentionStatusText() {
        return vAttentionStatusText;
    }

    public void setVAttentionStatusText(String vAttentionStatusText) {
        this.vAttentionStatusText = vAttentionStatusText;
    }

    public String get_attentionStatusDict() {
        return _attentionStatusDict;
    }

    public void set_attentionStatusDict(String _attentionStatusDict) {
        this._attentionStatusDict = _attentionStatusDict;
    }

    public UserModel getTargetUserSnapshot() {
        return targetUserSnapshot;
    }

    public void setTargetUserSnapshot(UserModel targetUserSnapshot) {
        this.targetUserSnapshot = targetUserSnapshot;
    }

}
