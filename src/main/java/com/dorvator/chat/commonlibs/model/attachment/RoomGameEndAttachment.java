/*
 * Wraps a game-end event: parseData maps the whole payload into a RoomGameEndModel through Gson,
 * and packData turns the model back by parsing its toString with fastjson.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameEndModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

public class RoomGameEndAttachment extends CustomAttachment{

    private RoomGameEndModel roomGameEndModel;

    public RoomGameEndAttachment() {
        super(14);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomGameEndModel = GsonUtils.toObject(data.toJSONString(),RoomGameEndModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Needs the model set and its toString to yield JSON object text, or this call fails.
        return JSON.parseObject(roomGameEndModel.toString());
    }

    public RoomGameEndModel getRoomGameEndModel() {
        return roomGameEndModel;
    }

    public void setRoomGameEndModel(RoomGameEndModel roomGameEndModel) {
        this.roomGameEndModel = roomGameEndModel;
    }
}
