package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the custom IM attachments: the wire form is {"type": type, "data": packData()}.
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * The "type" of the wire form, fixed by each subclass constructor.
     */
    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * data is the "data" object of the message and may be null; a subclass that cannot take
     * null throws, and CustomAttachParser then returns null.
     */
    public void fromJson(JSONObject data) {
        parseData(data);
    }

    @Override
    public String toJson(boolean send) {
        // send is ignored: the same JSON is produced whether the attachment is sent or stored.
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
