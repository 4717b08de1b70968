// Stand-in for the NetEase IM SDK (NIM): live compositing layout.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatLiveCompositingLayout {
    public AVChatLiveCompositingLayout(int mode, String custom) {
    }
}
