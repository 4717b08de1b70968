// Stand-in for the NetEase IM SDK (NIM) message attachment interface.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment extends java.io.Serializable {
    String toJson(boolean send);
}
