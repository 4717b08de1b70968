package com.dorvator.chat.commonlibs.constant;

/**
 * Live status of a room, kept under "type" in the room extension.
 */
public enum LiveType {
    NOT_ONLINE(0),
    AUDIO_TYPE(1);

    private final int value;

    LiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for an unknown or missing value, so only an explicit 0 reads as NOT_ONLINE.
     */
    public static LiveType typeOfValue(Integer value) {
        if (value != null) {
            for (LiveType type : values()) {
                // value is unboxed here; the null check above keeps that from throwing.
                if (type.value == value) return type;
            }
        }
        return null;
    }
}
