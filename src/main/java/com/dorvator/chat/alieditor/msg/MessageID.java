/*
 * Declares no fields or methods, only a public no-argument constructor.
 */
package com.dorvator.chat.alieditor.msg;

public class MessageID {
    public MessageID() {
    }

}
