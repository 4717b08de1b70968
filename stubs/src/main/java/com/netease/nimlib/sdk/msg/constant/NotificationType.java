// Stand-in for the NetEase IM SDK (NIM): notification kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    /**
     * Only a few kinds here; the real enum has many more, team events among them.
     */
    undefined, ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberKicked, ChatRoomInfoUpdated, ChatRoomMyRoomRoleUpdated
}
