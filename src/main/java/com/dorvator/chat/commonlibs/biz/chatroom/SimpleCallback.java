/*
 * Reports success and its result, as used by sendConnectedMicMsg.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

/**
 * 通用回调
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}
