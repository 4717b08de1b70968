// Stand-in for the NetEase IM SDK (NIM): whiteboard channel events.
package com.netease.nimlib.sdk.rts;

import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;

public interface RTSChannelStateObserver {
    void onConnectResult(String sessionId, RTSTunnelType tunType, long channelId, int code, String file);

    void onChannelEstablished(String sessionId, RTSTunnelType tunType);

    void onUserJoin(String sessionId, RTSTunnelType tunType, String account);

    void onUserLeave(String sessionId, RTSTunnelType tunType, String account, int event);

    void onDisconnectServer(String sessionId, RTSTunnelType tunType);

    void onError(String sessionId, RTSTunnelType tunType, int code);

    void onNetworkStatusChange(String sessionId, RTSTunnelType tunType, int value);
}
