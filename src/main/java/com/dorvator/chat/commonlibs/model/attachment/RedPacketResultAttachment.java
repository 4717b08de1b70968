/*
 * Wraps a RedPacketGameResultModel read from the message data via a string and Gson; packing
 * parses the model's toString back into a fastjson object.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.game.RedPacketGameResultModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 红包游戏结果
 */

public class RedPacketResultAttachment extends CustomAttachment {
    private RedPacketGameResultModel resultModel;

    public RedPacketResultAttachment() {
        super(CustomAttachmentType.redPacketResult);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Requires non-null data, since toJSONString is called on it directly.
        resultModel = GsonUtils.toObject(data.toJSONString(), RedPacketGameResultModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Needs resultModel set, by parseData or the setter, and needs its toString to give a JSON
        // object string.
        return JSON.parseObject(resultModel.toString());
    }

    public RedPacketGameResultModel getResultModel() {
        return resultModel;
    }

    public void setResultModel(RedPacketGameResultModel resultModel) {
        this.resultModel = resultModel;
    }
}
