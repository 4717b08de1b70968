/*
 * Describes a started room game by id and type, and maps the four type strings to display texts.
 * The TYPE_ constants are the values type2Text recognises, and ReqCreateDrawGuessGameModel uses
 * TYPE_WHITE_BOARD_GUESS as its fixed type.
 */
package com.dorvator.chat.commonlibs.model.chatroom.game;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

public class RoomGameStartModel implements Serializable {

    public final static String TYPE_WHITE_BOARD_GUESS = "WhiteBoardGuess";
    public final static String TYPE_RED_PACKET = "RedPacket";
    public final static String TYPE_VIDEO = "Video";
    public final static String TYPE_LUCKY_TURN_TABLE = "LuckyTurntable";

    public final static String TEXT_WHITE_BOARD_GUESS = "你画我猜";
    public final static String TEXT_RED_PACKET = "红包";
    public final static String TEXT_VIDEO = "视频";
    public final static String TEXT_LUCKY_TURN_TABLE = "幸运转盘";

    private long id;
    private String type;
    private String vTypeText;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getvTypeText() {
        return vTypeText;
    }

    public void setvTypeText(String vTypeText) {
        this.vTypeText = vTypeText;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    /**
     * Maps a type string to its display constant; for example, "Video" gives TEXT_VIDEO. Any
     * unrecognised type gives an empty string, and a null type makes the string switch throw
     * NullPointerException.
     */
    public static String type2Text(String type) {
        switch (type) {
            case TYPE_WHITE_BOARD_GUESS:
                return TEXT_WHITE_BOARD_GUESS;
            case TYPE_RED_PACKET:
                return TEXT_RED_PACKET;
            case TYPE_VIDEO:
                return TEXT_VIDEO;
            case TYPE_LUCKY_TURN_TABLE:
                return TEXT_LUCKY_TURN_TABLE;
            default:
                return "";
        }
    }
}
