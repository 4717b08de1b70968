/*
 * Carries a shared room's id with its owner's nickname and avatar link inside a custom attachment.
 * parseData fills the three fields from a JSON body, and packData builds a new body with the same
 * three keys. Packing and then parsing therefore returns the same values.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A chat room share card: the room id and the owner's nickname and avatar.
 */
public class RoomShareAttachment extends CustomAttachment {

    private static final String KEY_ID = "id";
    private static final String KEY_AVATAR_URL = "avatarUrl";
    private static final String KEY_NICK_NAME = "nickName";

    private long id;
    private String avatarUrl;
    private String nickName;

    public RoomShareAttachment() {
        super(CustomAttachmentType.roomShare);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getLongValue gives 0 when the id key is missing or null, while getString
        // leaves the two text fields null. A null data object throws NullPointerException here.
        id = data.getLongValue(KEY_ID);
        avatarUrl = data.getString(KEY_AVATAR_URL);
        nickName = data.getString(KEY_NICK_NAME);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ID, id);
        data.put(KEY_AVATAR_URL, avatarUrl);
        data.put(KEY_NICK_NAME, nickName);
        return data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
