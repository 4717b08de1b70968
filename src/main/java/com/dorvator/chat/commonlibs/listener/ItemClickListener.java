/*
 * Callback reporting which list position was clicked, along with that item's data.
 */
package com.dorvator.chat.commonlibs.listener;

public interface ItemClickListener<T> {

    void onItemClick(int position, T data);
}
