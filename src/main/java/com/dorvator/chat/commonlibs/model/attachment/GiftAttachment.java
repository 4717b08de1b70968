/*
 * Wraps a LipoGiftModel, read from the message data via a string and Gson; packing parses the
 * model's toString back into a fastjson object.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 礼物
 */

public class GiftAttachment extends CustomAttachment {

    private LipoGiftModel giftModel;

    public GiftAttachment() {
        super(CustomAttachmentType.gift);
    }

    @Override
    protected void parseData(JSONObject data) {
        giftModel = GsonUtils.toObject(data.toJSONString(), LipoGiftModel.class);
    }

    @Override
    protected JSONObject packData() {
        // Needs giftModel set beforehand, and needs its toString to yield a JSON object string.
        return JSON.parseObject(giftModel.toString());
    }

    public LipoGiftModel getGiftModel() {
        return giftModel;
    }

    public void setGiftModel(LipoGiftModel giftModel) {
        this.giftModel = giftModel;
    }

    @Override
    public String toString() {
        // Unlike packData, this serializes the attachment object itself through GsonUtils.
        return GsonUtils.toJson(this);
    }
}
