package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * An attachment whose type has no class of its own: the data is kept as received and sent back
 * unchanged. The parser does not pass the type on, so one parsed here is packed with type 0.
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private JSONObject data;

    public DefaultCustomAttachment() {
        super(0);
    }

    /**
     * Lets a subclass keep the raw data under a type of its own instead of 0.
     */
    protected DefaultCustomAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        // The received object itself, not a copy; null when nothing was parsed.
        return data;
    }
}
