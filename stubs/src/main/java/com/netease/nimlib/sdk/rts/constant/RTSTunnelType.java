// Stand-in for the NetEase IM SDK (NIM): whiteboard tunnel kinds.
package com.netease.nimlib.sdk.rts.constant;

public enum RTSTunnelType {
    DATA
}
