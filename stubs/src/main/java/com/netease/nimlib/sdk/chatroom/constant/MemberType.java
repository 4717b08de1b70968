// Stand-in for the NetEase IM SDK (NIM): member roles.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    UNKNOWN, GUEST, NORMAL, ADMIN, CREATOR
}
