package com.dorvator.chat.commonlibs.model;

/**
 * EventBus event: subscribers switch on the action; message is the optional payload.
 */
public class MessageEvent<T> {

    private String action;
    private T message;

    /**
     * With this constructor message stays null; subscribers must not assume a payload.
     */
    public MessageEvent(String action) {
        this.action = action;
    }

    public MessageEvent(String action, T message) {
        this.action = action;
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public T getMessage() {
        return message;
    }
}
