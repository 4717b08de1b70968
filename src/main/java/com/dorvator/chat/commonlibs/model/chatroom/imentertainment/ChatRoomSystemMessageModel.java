/*
 * Holds an account, an avatar link and text for a system line, plus the applyMic flag.
 */
package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

import java.io.Serializable;

/**
 * A system line in the room message list, such as an entry or a mic application.
 */
public class ChatRoomSystemMessageModel implements Serializable {

    private String account;
    private String avatar;
    private String content;
    /**
     * applyMic defaults to false, so a line is marked as a mic application only after
     * setApplyMic(true) has been called.
     */
    private boolean applyMic;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isApplyMic() {
        return applyMic;
    }

    public void setApplyMic(boolean applyMic) {
        this.applyMic = applyMic;
    }
}
