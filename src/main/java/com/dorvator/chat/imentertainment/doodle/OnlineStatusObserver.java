/*
 * Callback that receives a network online or offline change and returns a boolean.
 */
package com.dorvator.chat.imentertainment.doodle;

public interface OnlineStatusObserver {

	boolean onNetWorkChange(boolean online);

}
