/*
 * Carries a video share message: Gson maps the payload into a VideoShowModel, and packData, public
 * here, reparses the model's toString into a JSONObject.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

public class VideoMsgAttachment extends CustomAttachment{

    private VideoShowModel videoShowModel;

    public VideoMsgAttachment() {
        super(104);
    }

    @Override
    protected void parseData(JSONObject data) {
        videoShowModel = GsonUtils.toObject(data.toJSONString(),VideoShowModel.class);
    }

    @Override
    public JSONObject packData() {
        // Requires a set model whose toString is JSON object text.
        return JSON.parseObject(videoShowModel.toString());
    }

    public VideoShowModel getVideoShowModel() {
        return videoShowModel;
    }

    public void setVideoShowModel(VideoShowModel videoShowModel) {
        this.videoShowModel = videoShowModel;
    }

    @Override
    public String toString() {
        // Delegates to GsonUtils.toJson on the whole attachment rather than only the model.
        return GsonUtils.toJson(this);
    }
}
