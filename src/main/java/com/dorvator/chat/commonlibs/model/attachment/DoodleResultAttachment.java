/*
 * Signals a doodle-game result through its type code alone: incoming data is ignored and the
 * attachment holds no fields.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 你画我猜结果
 */

public class DoodleResultAttachment extends CustomAttachment {
    public DoodleResultAttachment() {
        super(CustomAttachmentType.doodleResult);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return JSON.parseObject("");
    }
}
