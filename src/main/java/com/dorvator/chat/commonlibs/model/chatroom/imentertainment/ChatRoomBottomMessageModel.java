package com.dorvator.chat.commonlibs.model.chatroom.imentertainment;

/**
 * The notice at the bottom of the room message list ("new messages" or "@ you").
 */
public class ChatRoomBottomMessageModel {

    private String account;
    private String content;
    private boolean anti;

    /**
     * This is the content-only form: account stays null and anti stays false.
     */
    public ChatRoomBottomMessageModel(String content) {
        this.content = content;
    }

    /**
     * This is the full form, with the sender's account and the anti flag.
     */
    public ChatRoomBottomMessageModel(String account, String content, boolean anti) {
        this.account = account;
        this.content = content;
        this.anti = anti;
    }

    public String getAccount() {
        return account;
    }

    public String getContent() {
        return content;
    }

    public boolean isAnti() {
        return anti;
    }
}
