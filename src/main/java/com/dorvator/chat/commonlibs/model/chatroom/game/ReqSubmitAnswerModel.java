/*
 * Sends one answer string for a game, with both values fixed at construction.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * A guess in the draw-and-guess game.
 */
public class ReqSubmitAnswerModel extends ReqDataBaseModel {

    /**
     * Keyed by userLiveBroadcastRoomGameId, not the userLiveBroadcastRoomId that the create
     * requests use, so the two ids must not be swapped.
     */
    private long userLiveBroadcastRoomGameId;
    private String answer;

    public ReqSubmitAnswerModel(long userLiveBroadcastRoomGameId, String answer) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
        this.answer = answer;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public String getAnswer() {
        return answer;
    }
}
