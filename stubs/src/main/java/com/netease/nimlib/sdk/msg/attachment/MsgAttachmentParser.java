// Stand-in for the NetEase IM SDK (NIM) custom attachment parser interface.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser extends java.io.Serializable {
    MsgAttachment parse(String attach);
}
