/*
 * Generic single-method callback that hands back one result value of type T.
 */
package com.dorvator.chat.commonlibs.listener;

public interface ResultCallback<T> {

    void onResult(T data);
}
