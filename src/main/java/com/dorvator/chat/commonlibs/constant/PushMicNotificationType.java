package com.dorvator.chat.commonlibs.constant;

/**
 * "command" codes of the custom chat-room notifications for mic control.
 */
public enum PushMicNotificationType {
    /**
     * These numbers go on the wire as "command"; sender and receiver must agree on them.
     */
    CONNECTING_MIC(10),
    DISCONNECT_MIC(11),
    INVITE_CONNECTING_MIC(12),
    REJECT_CONNECTING(13);

    private final int value;

    PushMicNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
