/*
 * Wraps a game-start event: Gson fills a RoomGameStartModel from the payload on parse, and on pack
 * the model's toString is reparsed into a JSONObject.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

public class RoomGameStartAttachment extends CustomAttachment{

    private RoomGameStartModel roomGameStartModel;

    public RoomGameStartAttachment() {
        super(13);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomGameStartModel = GsonUtils.toObject(data.toJSONString(),RoomGameStartModel.class);
    }

    @Override
    protected JSONObject packData() {
        // The model must be set first, and its toString must produce JSON object text for this to
        // succeed.
        return JSON.parseObject(roomGameStartModel.toString());
    }

    public RoomGameStartModel getRoomGameStartModel() {
        return roomGameStartModel;
    }

    public void setRoomGameStartModel(RoomGameStartModel roomGameStartModel) {
        this.roomGameStartModel = roomGameStartModel;
    }
}
