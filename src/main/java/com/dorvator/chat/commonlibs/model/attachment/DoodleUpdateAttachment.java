/*
 * Wraps a DoodleUpdateModel read from the message data with Gson; packing turns the model's
 * toString back into a fastjson object.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.chatroom.game.DoodleUpdateModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 你画我猜更新
 */
public class DoodleUpdateAttachment extends CustomAttachment {
    /**
     * Null until parseData receives data or the setter is called.
     */
    private DoodleUpdateModel doodleUpdateModel;

    public DoodleUpdateAttachment() {
        super(CustomAttachmentType.doodleStatusUpdate);
    }

    @Override
    protected void parseData(JSONObject data) {
        // With no data the model stays null, and packData then parses an empty string instead of
        // calling toString on null.
        if (data == null) return;
        doodleUpdateModel = GsonUtils.toObject(data.toJSONString(), DoodleUpdateModel.class);
    }

    @Override
    protected JSONObject packData() {
        return JSON.parseObject(doodleUpdateModel == null ? "" : doodleUpdateModel.toString());
    }

    public DoodleUpdateModel getDoodleUpdateModel() {
        return doodleUpdateModel;
    }

    public void setDoodleUpdateModel(DoodleUpdateModel doodleUpdateModel) {
        this.doodleUpdateModel = doodleUpdateModel;
    }
}
