/*
 * Carries a text line and an avatar link under the content and avatarUrl keys. Instances come from
 * parseData on a received body or from the two-argument constructor.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A text line shown with the sender's avatar.
 */
public class TextAvatarAttachment extends CustomAttachment {

    private static final String KEY_CONTENT = "content";
    private static final String KEY_AVATAR_URL = "avatarUrl";

    private String content;
    private String avatarUrl;

    public TextAvatarAttachment() {
        super(CustomAttachmentType.textAvatar);
    }

    public TextAvatarAttachment(String content, String avatarUrl) {
        // Calling the no-argument constructor first sets the textAvatar type through super, and
        // then both values are stored as given, nulls included.
        this();
        this.content = content;
        this.avatarUrl = avatarUrl;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.getString(KEY_CONTENT);
        avatarUrl = data.getString(KEY_AVATAR_URL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        data.put(KEY_AVATAR_URL, avatarUrl);
        return data;
    }

    public String getContent() {
        return content;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
