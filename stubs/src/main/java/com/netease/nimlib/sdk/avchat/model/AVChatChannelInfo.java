// Stand-in for the NetEase IM SDK (NIM): channel info.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
