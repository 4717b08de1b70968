/*
 * Model of a user's like on a media item: numeric ids, a status string, a version timestamp and an
 * embedded VideoShowModel snapshot of the media. It holds data only, and its getters and setters
 * store and return fields unchanged. It does not declare Serializable, unlike several sibling
 * models.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

public class UserLikeVideoModel {
    /**
     * id : 97
     * userId : 80
     * targetUserMediaId : 489
     * status : Delete
     * virtualPraiseNum : 3
     * _versionTimestamp : Date
     * vStatusText : String
     * _statusDict : String
     */

    private int id;
    private int userId;
    private int targetUserMediaId;
    private String status;
    /**
     * Held as a String although the sample above shows a number, so callers must parse it
     * themselves before any arithmetic.
     */
    private String virtualPraiseNum;
    /**
     * A long, read and written through get_versionTimestamp and set_versionTimestamp, whose names
     * keep the field's leading underscore.
     */
    private long _versionTimestamp;
    private String vStatusText;
    private String _statusDict;
    /**
     * No getter default: getUserMediaSnapshot returns null until a snapshot is set.
     */
    private VideoShowModel userMediaSnapshot;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTargetUserMediaId() {
        return targetUserMediaId;
    }

    public void setTargetUserMediaId(int targetUserMediaId) {
        this.targetUserMediaId = targetUserMediaId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVirtualPraiseNum() {
        return virtualPraiseNum;
    }

    public void setVirtualPraiseNum(String virtualPraiseNum) {
        this.virtualPraiseNum = virtualPraiseNum;
    }

    public String getvStatusText() {
        return vStatusText;
    }

    public void setvStatusText(String vStatusText) {
        this.vStatusText = vStatusText;
    }

    public String get_statusDict() {
        return _statusDict;
    }

    public void set_statusDict(String _statusDict) {
        this._statusDict = _statusDict;
    }

    public VideoShowModel getUserMediaSnapshot() {
        return userMediaSnapshot;
    }

    public void setUserMediaSnapshot(VideoShowModel userMediaSnapshot) {
        this.userMediaSnapshot = userMediaSnapshot;
    }
}
