// Stand-in for the NetEase IM SDK (NIM): audio frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
