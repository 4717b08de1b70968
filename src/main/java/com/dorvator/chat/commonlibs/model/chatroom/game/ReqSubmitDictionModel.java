/*
 * Sends a tag and a word for a game; all three values are fixed at construction and have no
 * setters.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * The word the drawer picked in the draw-and-guess game.
 */
public class ReqSubmitDictionModel extends ReqDataBaseModel {

    /**
     * Uses the same userLiveBroadcastRoomGameId key as ReqSubmitAnswerModel, so one game id value
     * serves both requests.
     */
    private long userLiveBroadcastRoomGameId;
    private String tag;
    private String word;

    public ReqSubmitDictionModel(long userLiveBroadcastRoomGameId, String tag, String word) {
        this.userLiveBroadcastRoomGameId = userLiveBroadcastRoomGameId;
        this.tag = tag;
        this.word = word;
    }

    public long getUserLiveBroadcastRoomGameId() {
        return userLiveBroadcastRoomGameId;
    }

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }
}
