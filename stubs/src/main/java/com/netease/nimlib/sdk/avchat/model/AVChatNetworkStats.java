// Stand-in for the NetEase IM SDK (NIM): network statistics.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
