/*
 * Keeps a video comment notice payload as the raw JSONObject; packData returns that same instance,
 * or null before any parse.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

public class VideoCommentNoticeAttachment extends CustomAttachment{

    private JSONObject jsonObject;

    VideoCommentNoticeAttachment() {
        super(200);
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
