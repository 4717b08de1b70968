// Stand-in for the NetEase IM SDK (NIM): member query kinds.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, GUEST, ONLINE_NORMAL
}
