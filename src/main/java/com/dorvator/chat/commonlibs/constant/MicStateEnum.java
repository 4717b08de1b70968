package com.dorvator.chat.commonlibs.constant;

/**
 * Mic state of a chat-room member, kept under "state" in the member extension.
 */
public enum MicStateEnum {
    /**
     * These numbers are what is stored under "state"; renumbering changes stored meaning.
     */
    NONE(0),
    WAITING(1),
    CONNECTED(2);

    private final int value;

    MicStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
