// Stand-in for the NetEase IM SDK (NIM): whiteboard real-time server. No server here: requests answer nothing and no data arrives.
package com.netease.nimlib.sdk.rts;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

public abstract class RTSManager2 {
    private static final RTSManager2 INSTANCE = new RTSManager2() {
    };

    public static RTSManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * The callback never fires here; the real manager reports each outcome.
     */
    public void createSession(String sessionId, String extra, RTSCallback<Void> callback) {
    }

    public void joinSession(String sessionId, boolean recordEnable, RTSCallback<RTSData> callback) {
    }

    public void leaveSession(String sessionId, RTSCallback<Void> callback) {
    }

    public void observeChannelState(String sessionId, RTSChannelStateObserver observer, boolean register) {
    }

    public void observeReceiveData(String sessionId, Observer<RTSTunData> observer, boolean register) {
    }

    /** Sends on the session's data channel; with no server here nothing is delivered. */
    public boolean sendData(String sessionId, RTSTunData data) {
        return false;
    }
}
