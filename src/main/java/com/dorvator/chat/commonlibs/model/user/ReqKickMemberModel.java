/*
 * Request extending ReqDataBaseModel that carries a room id, a user id and a period string. Its
 * only constructor needs all three, and the setters can replace any of them later.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqKickMemberModel extends ReqDataBaseModel {

    private long userLiveBroadcastRoomId;
    private long userId;
    /**
     * period is an unparsed String, so its format is decided entirely by whoever builds the
     * request.
     */
    private String period;

    public ReqKickMemberModel(long userLiveBroadcastRoomId, long userId, String period) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
        this.userId = userId;
        this.period = period;
    }

    public long getUserLiveBroadcastRoomId() {
        return userLiveBroadcastRoomId;
    }

    public void setUserLiveBroadcastRoomId(long userLiveBroadcastRoomId) {
        this.userLiveBroadcastRoomId = userLiveBroadcastRoomId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
