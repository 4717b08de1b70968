// Stand-in for the NetEase live player SDK: the player is not rebuilt; sources are accepted and never play.
package com.netease.neliveplayer.sdk;

import android.content.Context;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.io.IOException;

public abstract class NELivePlayer {
    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer() {
        };
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    /**
     * The listener is dropped, so onPrepared never fires, unlike the NetEase player.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setDataSource(String path) throws IOException {
    }

    public void prepareAsync() {
    }

    public void start() {
    }

    public void release() {
    }
}
