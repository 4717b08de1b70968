/*
 * Wraps a CustomMessageModel. Incoming data is converted to a string and read with Gson, and
 * packing parses the model's toString back into a fastjson object.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.message.CustomMessageModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

public class CustomMessageAttachment extends CustomAttachment {
    private CustomMessageModel customMessageModel;

    public CustomMessageAttachment() {
        super(CustomAttachmentType.customMessage);
    }

    @Override
    protected void parseData(JSONObject data) {
        customMessageModel = GsonUtils.toObject(data.toJSONString(), CustomMessageModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Relies on CustomMessageModel.toString producing a JSON object string, and on the model
        // being set, by parseData or the setter, before packing.
        return JSON.parseObject(customMessageModel.toString());
    }

    public CustomMessageModel getCustomMessageModel() {
        return customMessageModel;
    }

    public void setCustomMessageModel(CustomMessageModel customMessageModel) {
        this.customMessageModel = customMessageModel;
    }
}
