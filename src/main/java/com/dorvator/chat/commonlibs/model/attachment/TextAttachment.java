/*
 * Wraps one string under the content key. parseData and packData mirror each other, and setContent
 * lets a sender fill the text before packing.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A plain text line in the room message list.
 */
public class TextAttachment extends CustomAttachment {

    private static final String KEY_CONTENT = "content";

    private String content;

    public TextAttachment() {
        super(CustomAttachmentType.text);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing content key leaves content null, not empty.
        content = data.getString(KEY_CONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        return data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
