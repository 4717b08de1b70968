/*
 * Carries a mic request as a custom chat attachment of type CustomAttachmentType.applyMic.
 * packData writes the three fields into the data object, and parseData reads them back under the
 * same keys.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A member asks to go on the mic.
 */
public class ApplyMicAttachment extends CustomAttachment {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR_URL = "avatarUrl";

    private String account;
    private String nickname;
    private String avatarUrl;

    public ApplyMicAttachment() {
        super(CustomAttachmentType.applyMic);
    }

    public ApplyMicAttachment(String account, String nickname, String avatarUrl) {
        // this() sets the attachment type before the fields are filled.
        this();
        this.account = account;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null. A null data object throws here, and the base class
        // notes that CustomAttachParser then returns null.
        account = data.getString(KEY_ACCOUNT);
        nickname = data.getString(KEY_NICKNAME);
        avatarUrl = data.getString(KEY_AVATAR_URL);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ACCOUNT, account);
        data.put(KEY_NICKNAME, nickname);
        data.put(KEY_AVATAR_URL, avatarUrl);
        return data;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
