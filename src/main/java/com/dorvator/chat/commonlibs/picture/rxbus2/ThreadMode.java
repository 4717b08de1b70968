/*
 * Three thread choices: the current thread, the main thread, or a new thread.
 */
package com.dorvator.chat.commonlibs.picture.rxbus2;

public enum ThreadMode {
    CURRENT_THREAD, MAIN, NEW_THREAD;

  
}
