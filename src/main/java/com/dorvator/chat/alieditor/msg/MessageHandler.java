package com.dorvator.chat.alieditor.msg;

/**
 * Receives message bodies of any type and returns an int result.
 */
public interface MessageHandler {
    /**
     * 接受消息的回调
     *
     * @param body 消息体
     */
    <T> int onHandleMessage(T body);

}
