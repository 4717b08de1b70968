/*
 * Request payload made of a room id and an AV room id, on top of whatever base request data
 * ReqDataBaseModel supplies.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * 广播语音聊天室时请求
 */
public class ReqBroadcastAudioLiveRoomModel extends ReqDataBaseModel {

    private long id;

    private String avRoomId;

    /**
     * Stores both values as given, with no checks.
     */
    public ReqBroadcastAudioLiveRoomModel(long id, String avRoomId) {
        this.id = id;
        this.avRoomId = avRoomId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvRoomId() {
        return avRoomId;
    }

    public void setAvRoomId(String avRoomId) {
        this.avRoomId = avRoomId;
    }
}
