/*
 * Wraps the game's running scores as a concrete ArrayList of player-score entries, which
 * GameInfoModel.getTotalScoreByUserId scans for a user's total.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import java.io.Serializable;
import java.util.ArrayList;

public class GameTotalModel implements Serializable {

    private ArrayList<DoodleGamePlayerScoreModel> scoreSortList;

    public ArrayList<DoodleGamePlayerScoreModel> getScoreSortList() {
        return scoreSortList;
    }

    public void setScoreSortList(ArrayList<DoodleGamePlayerScoreModel> scoreSortList) {
        this.scoreSortList = scoreSortList;
    }
}
