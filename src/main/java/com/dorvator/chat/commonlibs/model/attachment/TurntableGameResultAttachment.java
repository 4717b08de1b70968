/*
 * Wraps a turntable game result: parseData turns the full payload into a
 * RespTurntableGameResultModel with Gson, and packData rebuilds JSON by parsing the model's
 * toString with fastjson, so the payload round-trips through the model's own text form.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.game.RespTurntableGameResultModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

public class TurntableGameResultAttachment extends CustomAttachment {

    private RespTurntableGameResultModel turntableGameResultModel;

    public TurntableGameResultAttachment() {
        super(15);
    }

    @Override
    protected void parseData(JSONObject data) {
        turntableGameResultModel = GsonUtils.toObject(data.toJSONString(),RespTurntableGameResultModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Fails unless a model is set and its toString yields JSON object text.
        return JSON.parseObject(turntableGameResultModel.toString());
    }

    public RespTurntableGameResultModel getTurntableGameResultModel() {
        return turntableGameResultModel;
    }

    public void setTurntableGameResultModel(RespTurntableGameResultModel turntableGameResultModel) {
        this.turntableGameResultModel = turntableGameResultModel;
    }
}
