// Stand-in for the NetEase IM SDK (NIM): video frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
