/*
 * Callback for a share action, given the chosen platform as an int code.
 */
package com.dorvator.chat.commonlibs.listener;

public interface InviteFriendsListener {
    void share(int platform);
}
