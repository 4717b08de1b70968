/*
 * Wraps the text of one chat room message together with a flag that marks it as a red packet
 * message.
 */
package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

public class ChatRoomTextMessageModel {

    /**
     * Typed as CharSequence, so styled text can be stored here, not only a String.
     */
    private CharSequence content;

    private boolean redPacket = false;

    /**
     * Leaves redPacket at its initializer value, false.
     */
    public ChatRoomTextMessageModel(CharSequence content) {
        this.content = content;
    }

    public ChatRoomTextMessageModel(CharSequence content, boolean redPacket) {
        this.content = content;
        this.redPacket = redPacket;
    }

    public CharSequence getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

}
