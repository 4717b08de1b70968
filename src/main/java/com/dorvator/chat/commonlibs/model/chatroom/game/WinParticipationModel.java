/*
 * Holds one participation record in a game result: a numeric participation id, an int score and a
 * user snapshot, with plain getters and setters and no checks.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;

import java.io.Serializable;

public class WinParticipationModel implements Serializable {

    /**
     * participationId
     * score
     * userSnapshot
     */

    private int participationId;

    /**
     * Ints default to 0, so an unset score reads the same as a real score of zero.
     */
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    private UserSnapModel userSnapshot;

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }

    public int getParticipationId() {
        return participationId;
    }

    public void setParticipationId(int participationId) {
        this.participationId = participationId;
    }
}
