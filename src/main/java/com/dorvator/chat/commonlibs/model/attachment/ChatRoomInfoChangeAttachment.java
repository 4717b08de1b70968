/*
 * Carries a chat room's changed url, cover url and name as three string fields. They are read from
 * and written to a flat JSON object under fixed keys.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomInfoChangeAttachment extends CustomAttachment {
    /**
     * These keys are shared by parseData and packData, so renaming one changes the message format
     * in both directions.
     */
    private final String KEY_URL = "url";
    private final String KEY_CHAT_ROOM_COVER_URL = "chatRoomCoverUrl";
    private final String KEY_CHAT_ROOM_NAME = "chatRoomName";

    private String url;
    private String chatRoomCoverUrl;
    private String chatRoomName;

    public ChatRoomInfoChangeAttachment() {
        super(CustomAttachmentType.chatRoomInfoChange);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString yields null for a missing key, so absent fields simply stay null.
        url = data.getString(KEY_URL);
        chatRoomCoverUrl = data.getString(KEY_CHAT_ROOM_COVER_URL);
        chatRoomName = data.getString(KEY_CHAT_ROOM_NAME);
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on each pack, so later setter calls show up in the next pack.
        JSONObject data = new JSONObject();
        data.put(KEY_URL, url);
        data.put(KEY_CHAT_ROOM_COVER_URL, chatRoomCoverUrl);
        data.put(KEY_CHAT_ROOM_NAME, chatRoomName);
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChatRoomCoverUrl() {
        return chatRoomCoverUrl;
    }

    public void setChatRoomCoverUrl(String chatRoomCoverUrl) {
        this.chatRoomCoverUrl = chatRoomCoverUrl;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }
}
