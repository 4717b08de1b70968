/*
 * Holds one NetEase live player behind a lazily created singleton. The constructor initializes the
 * player SDK and creates a player that starts playing by itself once preparation ends. openVideo
 * only needs to set the source and prepare asynchronously. release frees the player and clears the
 * singleton, so the next getInstance builds and initializes a new one.
 */
package com.dorvator.chat.commonlibs.biz.chatroom;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.dorvator.chat.commonlibs.utilcode.util.DeviceUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.io.IOException;

public class NELivePlayerBiz {
    private static NELivePlayerBiz inst = null;
    private NELivePlayer mMediaPlayer = null;
    private static final Object s_lockObj = new Object();

    public static NELivePlayerBiz getInstance() {
        // The lock is taken only while no instance exists, and the second null check stops two
        // racing threads from both constructing one.
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null) {
                    inst = new NELivePlayerBiz();
                }
            }

        }
        return inst;
    }

    private NELivePlayerBiz() {
        NESDKConfig config = new NESDKConfig();
        config.thirdUserId = DeviceUtils.getAndroidID();
        NELivePlayer.init(Utils.getApp(), config);
        mMediaPlayer = NELivePlayer.create();
        mMediaPlayer.setBufferStrategy(0);
        mMediaPlayer.setHardwareDecoder(false);
        // Playback starts from this prepared listener, so openVideo needs no separate start call.
        mMediaPlayer.setOnPreparedListener(NELivePlayer::start);

    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Clearing inst makes the next getInstance build a new player. On this released
            // object, openVideo then does nothing because the player is null.
            inst = null;
        }
    }

    public void openVideo(String strVideoPath) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDataSource(strVideoPath);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
