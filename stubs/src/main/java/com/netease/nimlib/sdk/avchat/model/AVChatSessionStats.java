// Stand-in for the NetEase IM SDK (NIM): session statistics.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
