/*
 * Describes one game record in a live broadcast room: ids, creation time, status and type strings
 * with their display texts, the game's GameInfoModel and the creator's user snapshot. Fields are
 * only set and read through accessors, with no validation or derived values, and toString
 * delegates to GsonUtils.toJson. Accessor names such as getvStatusText and get_statusDict follow
 * the field names letter for letter.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

public class GameDetailModel implements Serializable {

    /**
     * The record id is a long, while userLiveBroadcastRoomId and userLiveBroadcastRoomGameId are
     * ints, so only this id can hold values above Integer.MAX_VALUE.
     */
    private long id;
    private int userLiveBroadcastRoomId;
    /**
     * Creation and system times are kept as unparsed strings; no format is checked here.
     */
    private String creationTime;
    private int userId;
    private String status;
    /**
     * 游戏类型
     */
    private String type;
    /**
     * Nested game state: turn order, the current turn and scores are read through GameInfoModel's
     * helper methods.
     */
    private GameInfoModel info;
    private UserSnapModel userSnapshot;
    /**
     * Display text stored beside status; this class never derives one from the other, so the two
     * can disagree if only one is set.
     */
    private String vStatusText;
    /**
     * 游戏类型
     */
    private String vTypeText;
    private String _statusDict;
    private int userLiveBroadcastRoomGameId;
    private String _systemTime;

    public GameInfoModel getInfo() {
        return info;
    }

    public void setInfo(GameInfoModel info) {
        this.info = info;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public GameDetailModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public void setUserLiveBroadcastRoomId(int userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getvTypeText() {
        return vTypeText;
    }

    public void setvTypeText(String vTypeText) {
        this.vTypeText = vTypeText;
    }

    public int getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public void setUserLiveBroadcastRoomGameId(int userLiveBroadcastRoomGameId) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
    }

    public String get_systemTime() {
        return _systemTime;
    }

    public void set_systemTime(String _systemTime) {
        this._systemTime = _systemTime;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
