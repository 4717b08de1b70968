/*
 * Groups a room's background image with three nested holder beans: one chat room id, one AV room
 * id and one stream channel. Every field starts null until its setter is called, and the nested
 * beans are reached only through the outer getters.
 */
package com.dorvator.chat.commonlibs.model.chatroom;

import java.io.Serializable;

/**
 * A room's extended info: background, IM chat room, AV room (meeting) and live stream channel.
 */
public class RoomInfoModel implements Serializable {

    private String backgroundImg;
    private ChatRoomBean chatRoom;
    private AvRoomBean avRoom;
    private ChannelBean channel;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public ChatRoomBean getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoomBean chatRoom) {
        this.chatRoom = chatRoom;
    }

    public AvRoomBean getAvRoom() {
        return avRoom;
    }

    public void setAvRoom(AvRoomBean avRoom) {
        this.avRoom = avRoom;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /**
     * Each nested class implements Serializable because the outer Serializable object holds them
     * as fields. Without this, Java serialization of a RoomInfoModel would fail with
     * NotSerializableException.
     */
    public static class ChatRoomBean implements Serializable {
        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }
    }

    /**
     * Has the same shape as ChatRoomBean, a single string rid, but is a separate type, so one id
     * cannot be passed where the other is expected.
     */
    public static class AvRoomBean implements Serializable {
        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }
    }

    /**
     * Holds two stream links, one to pull from and one to push to; either may be null if it was
     * never set.
     */
    public static class ChannelBean implements Serializable {
        private String rtmpPullUrl;
        private String pushUrl;

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }
    }
}
