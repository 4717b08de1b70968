// Stand-in for the NetEase IM SDK (NIM): session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * Fewer values than the real enum, which also has System.
     */
    None, P2P, Team, ChatRoom
}
