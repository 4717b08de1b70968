/*
 * Holds one game's state and answers per-user queries on it. turnList gives the drawing order,
 * curTurnNo indexes the current drawer in it, each player's winParticipationList lists correct
 * guessers in rank order, and total.scoreSortList holds running scores. Lookups match users by the
 * id in each entry's user snapshot and scan in list order, so the first match wins if an id
 * repeats. When a needed list is missing or the user is absent, the queries return -1 for scores
 * and turn indexes, 0 for rank and null for a player.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

public class GameInfoModel implements Serializable {
    /**
     * 列表，TurnItemModel
     */
    private List<TurnItemModel> items;
    /**
     * 视频游戏地址
     */
    private String videoUrl;
    /**
     * 视频游戏最大付费礼豆
     */
    private int paymentLipoAmount;
    private int amount;
    /**
     * Starts as an empty string, not null; getCurTurnNoInt can parse it only after a numeric value
     * such as "2" has been set.
     */
    private String curTurnNo = "";
    private GameTotalModel total;
    private List<GamePlayerModel> turnList;

    public int getPaymentLipoAmount() {
        return paymentLipoAmount;
    }

    public void setPaymentLipoAmount(int paymentLipoAmount) {
        this.paymentLipoAmount = paymentLipoAmount;
    }

    public List<TurnItemModel> getItems() {
        return items;
    }

    public void setItems(List<TurnItemModel> items) {
        this.items = items;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 当前游戏回合数(从0开始)
     */
    public String getCurTurnNo() {
        return curTurnNo;
    }

    /**
     * 当前游戏回合数(从0开始)
     */
    public int getCurTurnNoInt() {
        // Integer.parseInt throws NumberFormatException on the initial empty value or any
        // non-numeric text, and the current-turn helpers below inherit that whenever turnList is
        // non-empty.
        return Integer.parseInt(curTurnNo);
    }

    public void setCurTurnNo(String curTurnNo) {
        this.curTurnNo = curTurnNo;
    }

    public GameTotalModel getTotal() {
        return total;
    }

    public void setTotal(GameTotalModel total) {
        this.total = total;
    }

    public List<GamePlayerModel> getTurnList() {
        return turnList;
    }

    public void setTurnList(List<GamePlayerModel> turnList) {
        this.turnList = turnList;
    }

    /**
     * 根据用户ID得到玩家信息
     */
    public GamePlayerModel getPlayerByUserId(long userId) {
        if (EmptyUtils.isEmpty(getTurnList())) {
            return null;
        }
        for (GamePlayerModel gamePlayerModel : getTurnList()) {
            // Matching reads the snapshot id directly, so every turnList entry needs a non-null
            // user snapshot for the scan to complete.
            if (gamePlayerModel.getUserSnapshot().getId() == userId) {
                return gamePlayerModel;
            }
        }
        return null;
    }

    /**
     * 获取当前回合玩家
     */
    public GamePlayerModel getCurTurnNoPlayer() {
        // curTurnNo is a zero-based index: with three players and curTurnNo "1", the second entry
        // is returned. A negative or too-large index makes List.get throw
        // IndexOutOfBoundsException; getCurTurnNoPlayerId, by contrast, checks for negatives
        // first.
        return EmptyUtils.isNotEmpty(getTurnList()) ? getTurnList().get(getCurTurnNoInt()) : null;
    }

    /**
     * 当前回合玩家ID
     */
    public long getCurTurnNoPlayerId() {
        if (EmptyUtils.isEmpty(getTurnList())) {
            return -1;
        }
        if (getCurTurnNoInt() < 0) {
            return -1;
        }
        return getTurnList().get(getCurTurnNoInt()).getUserSnapshot().getId();
    }

    /**
     * 获取当前回合猜中的获胜得分
     */
    public int getWinScoreByUserId(long userId) {
        // -1 covers no current drawer, no guessers and an unlisted user alike; a listed guesser
        // whose score is 0 returns 0, not -1.
        if (EmptyUtils.isEmpty(getCurTurnNoPlayer()) || EmptyUtils.isEmpty(getCurTurnNoPlayer().getWinParticipationList())) {
            return -1;
        }
        for (WinParticipationModel winParticipationModel : getCurTurnNoPlayer().getWinParticipationList()) {
            if (winParticipationModel.getUserSnapshot().getId() == userId) {
                return winParticipationModel.getScore();
            }
        }
        return -1;
    }

    /**
     * 获取用户此回合的猜中排名
     */
    public int getWinRankByUserId(long userId) {
        // As in getWinScoreByUserId, a missing current player or an empty list counts as not
        // listed.
        if (EmptyUtils.isEmpty(getCurTurnNoPlayer()) || EmptyUtils.isEmpty(getCurTurnNoPlayer().getWinParticipationList())) {
            return 0;
        }
        List<WinParticipationModel> list = getCurTurnNoPlayer().getWinParticipationList();
        for (int i = 0; i < list.size(); i++) {
            WinParticipationModel m = list.get(i);
            if (m.getUserSnapshot().getId() == userId) {
                // Rank is one-based list position: the third guesser in the list returns 3.
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 获取用户ID 当前回合数(从0开始)
     */
    public int getTurnNoByUserId(long userId) {
        if (EmptyUtils.isEmpty(getTurnList())) {
            return -1;
        }
        List<GamePlayerModel> list = getTurnList();
        for (int i = 0; i < list.size(); i++) {
            GamePlayerModel m = list.get(i);
            if (m.getUserSnapshot().getId() == userId) {
                // Returns the zero-based position, the same numbering curTurnNo uses, so the
                // result can be compared with getCurTurnNoInt to see whether it is this user's
                // turn.
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取玩家当前总得分
     */
    public int getTotalScoreByUserId(long userId) {
        // A missing total, an empty score list and a user absent from that list all give -1.
        if (EmptyUtils.isEmpty(getTotal())) {
            return -1;
        }
        if (EmptyUtils.isEmpty(getTotal().getScoreSortList())) {
            return -1;
        }
        for (DoodleGamePlayerScoreModel model : getTotal().getScoreSortList()) {
            if (userId == model.getUserSnapshot().getId()) {
                return model.getScore();
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
