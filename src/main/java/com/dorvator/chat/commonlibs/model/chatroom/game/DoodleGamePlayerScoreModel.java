/*
 * Pairs a player's user snapshot with an integer score; GameTotalModel keeps a list of these, and
 * GameInfoModel.getTotalScoreByUserId matches on the snapshot id to read the score.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;

import java.io.Serializable;

public class DoodleGamePlayerScoreModel implements Serializable {
    private int score;
    private UserSnapModel userSnapshot;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }
}
