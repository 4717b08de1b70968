/*
 * Keeps a video praise notice payload as the raw JSONObject, returning the same instance from
 * packData, or null before parsing.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

public class VideoPraiseNoticeAttachment extends CustomAttachment{

    private JSONObject jsonObject;

    VideoPraiseNoticeAttachment() {
        super(201);
    }

    @Override
    protected void parseData(JSONObject data) {
        jsonObject = data;
    }

    @Override
    protected JSONObject packData() {
        return jsonObject;
    }
}
