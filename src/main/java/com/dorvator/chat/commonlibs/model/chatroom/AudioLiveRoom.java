/*
 * Holds one voice chat room as a serializable data object, mostly plain fields with getters and
 * setters. The methods with logic work on the playing item list. Lookups scan it for the first
 * entry whose type matches a fixed name, ignoring case. Clear methods remove that entry, and the
 * addPlayingGameBy methods clear before adding, so repeated calls replace an entry instead of
 * piling up. Other helpers check the user blacklist and read room identifiers out of the nested
 * info model, returning an empty string when any link in that chain is missing.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 语音聊天室实体
 */
public class AudioLiveRoom implements Serializable {

    // 公开状态
    public static final String ROOM_SAFETY_MODE_PUBLIC = "Public";

    // 隐藏状态
    public static final String ROOM_SAFETY_MODE_PRIVATE = "Private";

    /**
     * 唯一id
     */
    private long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 扩展信息
     */
    private RoomInfoModel info;

    /**
     * 在线观众人数信息
     */
    private int audienceCount;

    /**
     * 送出的礼物数量
     */
    private int giftCount;

    /**
     * 创建时间
     */
    private String creationTime;

    /**
     * 上次同步数据的时间
     */
    private String lastVendorStatisticTime;

    /**
     * 关闭的时间
     */
    private String closedTime;

    /**
     * 上次开始直播的时间
     */
    private String broadcastingTime;

    /**
     * 上次置顶的时间
     */
    private String lastStickTime;

    /**
     * 上次检查在线的时间
     */
    private String lastUserOnlineCheckedTime;

    /**
     * 上次开启的游戏状态
     */
    private String lastGameStatus;

    /**
     * 上次开启的游戏
     */
    private String lastGameId;

    /**
     * 房间归属国家信息
     */
    private String locationCountry;

    /**
     * 房间归属省信息
     */
    private String locationRegion;

    /**
     * 拥有者
     */
    private int userId;

    /**
     * 拥有者信息快照
     */
    private UserSnapModel userSnapshot;

    /**
     * 当前直播的状态
     */
    private String status;

    /**
     * 当前直播间的置顶状态
     */
    private String stickStatus;

    /**
     * 最后游戏状态
     */
    private String gameStatus;

    /**
     * 房间安全模式 隐藏/公开
     */
    private String safetyMode;

    /**
     * 房间轮播通知模式
     */
    private String notifyMode;

    /**
     * 上次游戏的类型
     */
    private String lastGameType;

    /**
     * 轮播通知状态
     */
    private String notifyStatus;

    /**
     * 状态描述
     */
    private String vStatusText;

    /**
     * 正在活动的游戏数据集合
     */
    private List<RoomGameStartModel> playingUserLiveBroadcastRoomItemDataList;

    /**
     * 游戏状态数据集合
     */
    private List<RoomGameStartModel> playingUserLiveBroadcastRoomGameDataList;

    /**
     * 房间号
     */
    private String roomNo;

    /**
     * 历史最大观众人数信息
     */
    private int historyMaxAudienceCount;

    /**
     * 进入过的用户数量
     */
    private int enteredUserCount;

    /**
     * 用户黑名单
     */
    private List<UserBlackModel> vUserBlacklist;

    /**
     * 房间封面图
     */
    private String coverPictureUrl;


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

    /**
     * getRoomId and getMeetingName both read through this object, so replacing or nulling it
     * changes what both return.
     */
    public RoomInfoModel getInfo() {
        return info;
    }

    public void setInfo(RoomInfoModel info) {
        this.info = info;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    /**
     * Times are kept as the raw strings received; no parsing or format check happens here, so any
     * ordering or arithmetic needs the caller to parse them first.
     */
    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getLastVendorStatisticTime() {
        return lastVendorStatisticTime;
    }

    public void setLastVendorStatisticTime(String lastVendorStatisticTime) {
        this.lastVendorStatisticTime = lastVendorStatisticTime;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public String getBroadcastingTime() {
        return broadcastingTime;
    }

    public void setBroadcastingTime(String broadcastingTime) {
        this.broadcastingTime = broadcastingTime;
    }

    public String getLastStickTime() {
        return lastStickTime;
    }

    public void setLastStickTime(String lastStickTime) {
        this.lastStickTime = lastStickTime;
    }

    public String getLastUserOnlineCheckedTime() {
        return lastUserOnlineCheckedTime;
    }

    public void setLastUserOnlineCheckedTime(String lastUserOnlineCheckedTime) {
        this.lastUserOnlineCheckedTime = lastUserOnlineCheckedTime;
    }

    /**
     * Kept apart from gameStatus; nothing in this class links the two or updates one from the
     * other.
     */
    public String getLastGameStatus() {
        return lastGameStatus;
    }

    public void setLastGameStatus(String lastGameStatus) {
        this.lastGameStatus = lastGameStatus;
    }

    public String getLastGameId() {
        return lastGameId;
    }

    public void setLastGameId(String lastGameId) {
        this.lastGameId = lastGameId;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationRegion() {
        return locationRegion;
    }

    public void setLocationRegion(String locationRegion) {
        this.locationRegion = locationRegion;
    }

    /**
     * Stored as an int, while isUserBlackByUserId takes a long; this field is not consulted by
     * that check.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    /**
     * Any string, including null, is accepted; no set of allowed states is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStickStatus() {
        return stickStatus;
    }

    public void setStickStatus(String stickStatus) {
        this.stickStatus = stickStatus;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    /**
     * ROOM_SAFETY_MODE_PUBLIC and ROOM_SAFETY_MODE_PRIVATE are the named values for this field,
     * but nothing in the class checks the stored string against them.
     */
    public String getSafetyMode() {
        return safetyMode;
    }

    public void setSafetyMode(String safetyMode) {
        this.safetyMode = safetyMode;
    }

    public String getNotifyMode() {
        return notifyMode;
    }

    public void setNotifyMode(String notifyMode) {
        this.notifyMode = notifyMode;
    }

    public String getLastGameType() {
        return lastGameType;
    }

    public void setLastGameType(String lastGameType) {
        this.lastGameType = lastGameType;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(String notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getvStatusText() {
        return vStatusText;
    }

    public void setvStatusText(String vStatusText) {
        this.vStatusText = vStatusText;
    }

    /**
     * Returns the field itself, not a copy, so edits made through it change what the
     * getPlayingGameBy and clear helpers see.
     */
    public List<RoomGameStartModel> getPlayingUserLiveBroadcastRoomItemDataList() {
        return playingUserLiveBroadcastRoomItemDataList;
    }

    public void setPlayingUserLiveBroadcastRoomItemDataList(List<RoomGameStartModel> playingUserLiveBroadcastRoomItemDataList) {
        this.playingUserLiveBroadcastRoomItemDataList = playingUserLiveBroadcastRoomItemDataList;
    }

    /**
     * No helper here reads this list; pass it to the list overloads of getPlayingGameByTurn or
     * getPlayingGameByGuess to search it the same way.
     */
    public List<RoomGameStartModel> getPlayingUserLiveBroadcastRoomGameDataList() {
        return playingUserLiveBroadcastRoomGameDataList;
    }

    public void setPlayingUserLiveBroadcastRoomGameDataList(List<RoomGameStartModel> playingUserLiveBroadcastRoomGameDataList) {
        this.playingUserLiveBroadcastRoomGameDataList = playingUserLiveBroadcastRoomGameDataList;
    }

    /**
     * Returns the first item whose type equals RedPacket ignoring case. For example, a list of
     * [Video, redpacket] yields the second entry. Returns null when the list is empty or holds no
     * such entry.
     */
    public RoomGameStartModel getPlayingGameByRed() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return null;
        for (RoomGameStartModel roomGameStartModel : playingUserLiveBroadcastRoomItemDataList) {
            if ("RedPacket".equalsIgnoreCase(roomGameStartModel.getType())) {
                return roomGameStartModel;
            }
        }
        return null;
    }

    /**
     * Finds the red packet entry and removes that object. If several entries share the type, only
     * the first found is removed. A null or empty list is left untouched.
     */
    public void clearPlayingGameByRed() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return;
        RoomGameStartModel old = getPlayingGameByRed();
        if (EmptyUtils.isEmpty(old)) return;
        playingUserLiveBroadcastRoomItemDataList.remove(old);
    }

    /**
     * Delegates to the list overload with the item list, so both forms match in the same way.
     */
    public RoomGameStartModel getPlayingGameByTurn() {
        return getPlayingGameByTurn(playingUserLiveBroadcastRoomItemDataList);
    }

    /**
     * Works on any list passed in, so the same LuckyTurntable match can run against the game data
     * list too; the first match wins and null means none.
     */
    public RoomGameStartModel getPlayingGameByTurn(List<RoomGameStartModel> roomGameStartModels) {
        if (EmptyUtils.isEmpty(roomGameStartModels)) return null;
        for (RoomGameStartModel roomGameStartModel : roomGameStartModels) {
            if ("LuckyTurntable".equalsIgnoreCase(roomGameStartModel.getType())) {
                return roomGameStartModel;
            }
        }
        return null;
    }

    /**
     * Removes only the first LuckyTurntable entry and does nothing when the list is empty or holds
     * none.
     */
    public void clearPlayingGameByTurn() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return;
        RoomGameStartModel old = getPlayingGameByTurn();
        if (EmptyUtils.isEmpty(old)) return;
        playingUserLiveBroadcastRoomItemDataList.remove(old);
    }

    public RoomGameStartModel getPlayingGameByGuess() {
        return getPlayingGameByGuess(playingUserLiveBroadcastRoomItemDataList);
    }

    /**
     * Same first-match scan as the turntable lookup, with the type WhiteBoardGuess.
     */
    public RoomGameStartModel getPlayingGameByGuess(List<RoomGameStartModel> roomGameStartModels) {
        if (EmptyUtils.isEmpty(roomGameStartModels)) return null;
        for (RoomGameStartModel roomGameStartModel : roomGameStartModels) {
            if ("WhiteBoardGuess".equalsIgnoreCase(roomGameStartModel.getType())) {
                return roomGameStartModel;
            }
        }
        return null;
    }

    /**
     * Removes only the first WhiteBoardGuess entry; an empty list or no match leaves the list as
     * it was.
     */
    public void clearPlayingGameByGuess() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return;
        RoomGameStartModel old = getPlayingGameByGuess();
        if (EmptyUtils.isEmpty(old)) return;
        playingUserLiveBroadcastRoomItemDataList.remove(old);
    }

    /**
     * Same scan as the red packet lookup, with the type Video.
     */
    public RoomGameStartModel getPlayingGameByVideo() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return null;
        for (RoomGameStartModel roomGameStartModel : playingUserLiveBroadcastRoomItemDataList) {
            if ("Video".equalsIgnoreCase(roomGameStartModel.getType())) {
                return roomGameStartModel;
            }
        }
        return null;
    }

    /**
     * Removes only the first Video entry, if there is one.
     */
    public void clearPlayingGameByVideo() {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) return;
        RoomGameStartModel old = getPlayingGameByVideo();
        if (EmptyUtils.isEmpty(old)) return;
        playingUserLiveBroadcastRoomItemDataList.remove(old);
    }

    /**
     * Appends without checking the type, so calling this directly can leave two entries of one
     * type, and the lookups will then only ever return the first. When EmptyUtils counts the list
     * as empty, a new ArrayList is assigned. That also replaces an existing empty list, so a
     * reference taken earlier from the getter stops tracking the field.
     */
    public void addPlayingGame(RoomGameStartModel roomGameStartModel) {
        if (EmptyUtils.isEmpty(playingUserLiveBroadcastRoomItemDataList)) {
            playingUserLiveBroadcastRoomItemDataList = new ArrayList<>();
        }
        playingUserLiveBroadcastRoomItemDataList.add(roomGameStartModel);
    }

    /**
     * Clearing before adding keeps at most one red packet entry, as long as the list held at most
     * one beforehand; the new entry goes to the end of the list.
     */
    public void addPlayingGameByRed(RoomGameStartModel roomGameStartModel) {
        clearPlayingGameByRed();
        addPlayingGame(roomGameStartModel);
    }


    /**
     * Same clear-then-add pattern for the Video entry.
     */
    public void addPlayingGameByVideo(RoomGameStartModel roomGameStartModel) {
        clearPlayingGameByVideo();
        addPlayingGame(roomGameStartModel);
    }

    /**
     * Same clear-then-add pattern for the LuckyTurntable entry.
     */
    public void addPlayingGameByTurn(RoomGameStartModel roomGameStartModel) {
        clearPlayingGameByTurn();
        addPlayingGame(roomGameStartModel);
    }

    /**
     * Same clear-then-add pattern for the WhiteBoardGuess entry.
     */
    public void addPlayingGameByGuess(RoomGameStartModel roomGameStartModel) {
        clearPlayingGameByGuess();
        addPlayingGame(roomGameStartModel);
    }

    /**
     * This field is separate from getRoomId, which reads the chat room id from info rather than
     * from roomNo.
     */
    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getHistoryMaxAudienceCount() {
        return historyMaxAudienceCount;
    }

    public void setHistoryMaxAudienceCount(int historyMaxAudienceCount) {
        this.historyMaxAudienceCount = historyMaxAudienceCount;
    }

    public int getEnteredUserCount() {
        return enteredUserCount;
    }

    public void setEnteredUserCount(int enteredUserCount) {
        this.enteredUserCount = enteredUserCount;
    }

    /**
     * Returns the list itself, so changes made through it affect isUserBlackByUserId.
     */
    public List<UserBlackModel> getvUserBlacklist() {
        return vUserBlacklist;
    }

    public void setvUserBlacklist(List<UserBlackModel> vUserBlacklist) {
        this.vUserBlacklist = vUserBlacklist;
    }

    /**
     * Compares each entry's user id with == in a linear scan and returns false for a null or empty
     * blacklist. For example, id 42 against entries with ids 7 and 42 returns true on the second
     * entry.
     */
    public boolean isUserBlackByUserId(long userId) {
        if (EmptyUtils.isEmpty(vUserBlacklist)) return false;
        for (UserBlackModel userBlackModel : vUserBlacklist) {
            if (userBlackModel.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks info, then its chat room, then the rid. If EmptyUtils reports any of them empty, the
     * result is an empty string, never null. Concatenating with an empty string gives the rid in
     * text form.
     */
    public String getRoomId() {
        if (!EmptyUtils.isEmpty(info) && !EmptyUtils.isEmpty(info.getChatRoom()) && !EmptyUtils.isEmpty(info.getChatRoom().getRid())) {
            return "" + info.getChatRoom().getRid();
        }
        return "";
    }

    /**
     * Same chain through the AV room instead of the chat room; the rid is already a String and is
     * returned unchanged, and an empty string is returned when any link is missing.
     */
    public String getMeetingName() {
        if (!EmptyUtils.isEmpty(info) && !EmptyUtils.isEmpty(info.getAvRoom()) && !EmptyUtils.isEmpty(info.getAvRoom().getRid())) {
            return info.getAvRoom().getRid();
        }
        return "";
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }
}
