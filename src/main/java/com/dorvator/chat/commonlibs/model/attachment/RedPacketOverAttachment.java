/*
 * Signals that a red-packet game has ended by its type code alone; incoming data is ignored and no
 * fields are stored.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 红包游戏结束
 */

public class RedPacketOverAttachment extends CustomAttachment {
    public RedPacketOverAttachment() {
        super(CustomAttachmentType.redPacketOver);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return JSON.parseObject("");
    }
}
