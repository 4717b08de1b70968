/*
 * Describes one drawer's turn in the drawing game: the drawer's snapshot and participation data,
 * the turn status, expiry and next-turn times kept as strings, the word and tag, and the
 * participants recorded as winners for that turn. The STATUS_ constants hold the possible status
 * strings, and the field comment orders them from waiting for a word to finishing the drawing.
 * GameInfoModel reads instances from its turnList by position and scans winParticipationList for
 * guess scores and ranks. The two derived methods count and name only entries with a positive
 * score.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.io.Serializable;
import java.util.List;

public class GamePlayerModel implements Serializable {
    /**
     * 待取词
     */
    public final static String STATUS_PENDING = "Pending";
    /**
     * 取词中
     */
    public final static String STATUS_PICKING = "Picking";
    /**
     * 已得词，待下笔
     */
    public final static String STATUS_DONE = "Done";
    /**
     * 绘画中
     */
    public final static String STATUS_DRAWING = "Drawing";
    /**
     * 完成绘画
     */
    public final static String STATUS_COMPLETED = "Completed";
    /**
     * Status string absent from the field comment below; nothing in this class sets or checks it.
     */
    public final static String STATUS_PLAYING = "Playing";
    /**
     * PENDING - 待取词 PICKING - 取词中 DONE - 已得词，待下笔 DRAWING - 绘画中 COMPLETED - 完成绘画
     */
    private String status;
    /**
     * 用户快照
     */
    private UserSnapModel userSnapshot;
    /**
     * 取词过期时间
     */
    private String pickWorkExpiryTime;
    /**
     * 绘画者的参与者ID
     */
    private int drawerParticipationId;
    /**
     * 绘画过期时间
     */
    private String drawExpiryTime;

    private int drawerParticipationScore;
    /**
     * 下回合开始时间
     */
    private String nextTurnBeginTime;

    /**
     * 获胜者参与列表
     */
    private List<WinParticipationModel> winParticipationList;
    private String word;
    private String tag;
    /**
     * An int user id, while id and snapshot ids are longs; GameInfoModel matches players by
     * snapshot id, not by this field.
     */
    private int userId;
    private long id;
    private GameInfoModel info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public String getPickWorkExpiryTime() {
        return pickWorkExpiryTime;
    }

    public void setPickWorkExpiryTime(String pickWorkExpiryTime) {
        this.pickWorkExpiryTime = pickWorkExpiryTime;
    }

    public int getDrawerParticipationId() {
        return drawerParticipationId;
    }

    public void setDrawerParticipationId(int drawerParticipationId) {
        this.drawerParticipationId = drawerParticipationId;
    }

    public String getDrawExpiryTime() {
        return drawExpiryTime;
    }

    public void setDrawExpiryTime(String drawExpiryTime) {
        this.drawExpiryTime = drawExpiryTime;
    }

    public int getDrawerParticipationScore() {
        return drawerParticipationScore;
    }

    public void setDrawerParticipationScore(int drawerParticipationScore) {
        this.drawerParticipationScore = drawerParticipationScore;
    }

    public String getNextTurnBeginTime() {
        return nextTurnBeginTime;
    }

    public void setNextTurnBeginTime(String nextTurnBeginTime) {
        this.nextTurnBeginTime = nextTurnBeginTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<WinParticipationModel> getWinParticipationList() {
        return winParticipationList;
    }


    public GameInfoModel getInfo() {
        return info;
    }

    public void setInfo(GameInfoModel info) {
        this.info = info;
    }


    public void setWinParticipationList(List<WinParticipationModel> winParticipationList) {
        this.winParticipationList = winParticipationList;
    }

    /**
     * Counts only entries scoring above zero, so three entries scoring 4, 0 and 2 give 2; a
     * missing list gives 0.
     */
    public int getWinParticipationCount() {
        if (EmptyUtils.isEmpty(getWinParticipationList())) {
            return 0;
        }
        int count = 0;
        for (WinParticipationModel winParticipationModel : getWinParticipationList()) {
            if (winParticipationModel.getScore() > 0) {
                ++count;
            }
        }
        return count;
    }

    /**
     * 猜中的昵称（逗号分隔）
     */
    public String getWinParticipationNicks() {
        StringBuilder nicks = new StringBuilder();
        // An empty or null list gives an empty string, like getWinParticipationCount.
        // For example, winners A and B with scores 5 and 0 give "A".
        if (EmptyUtils.isEmpty(getWinParticipationList())) {
            return nicks.toString();
        }
        for (WinParticipationModel winParticipationModel : getWinParticipationList()) {
            if (winParticipationModel.getScore() > 0) {
                // Checks the builder's current text so a comma goes only between names, giving
                // "A,B" with no leading or trailing comma.
                if (!nicks.toString().isEmpty()) {
                    nicks.append(",");
                }
                // Each counted entry needs a user snapshot, since its nickname is read from it
                // directly.
                nicks.append(winParticipationModel.getUserSnapshot().getNickname());
            }
        }
        return nicks.toString();
    }
}
