// Stand-in for the NetEase IM SDK (NIM): audio/video engine. No device here: channel join/leave/create and call accept/hang-up succeed as local bookkeeping (state observers hear join/leave), media calls do nothing except that audio effects report preload and (silent) playback.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

public abstract class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager() {
    };
    private boolean microphoneMute;
    private final java.util.List<AVChatStateObserver> observers = new java.util.ArrayList<>();
    private final java.util.Set<Integer> effects = new java.util.HashSet<>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each request succeeds at once on the main looper with no server behind it, and a null
     * callback is skipped; the real engine can also report failure.
     */
    private static <T> void succeed(final AVChatCallback<T> callback, final T value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(value));
        }
    }

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        succeed(callback, new AVChatChannelInfo());
    }

    /** Joining succeeds, then the observers hear the channel joined and the call established. */
    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        succeed(callback, new AVChatData());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AVChatStateObserver o : new java.util.ArrayList<>(observers)) {
                // Code 200 and the null recording files are fixed values here, unlike the real
                // engine, which reports what the media server returned.
                o.onJoinedChannel(200, null, null, 0);
                o.onCallEstablished();
            }
        });
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        succeed(callback, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AVChatStateObserver o : new java.util.ArrayList<>(observers)) {
                o.onLeaveChannel();
            }
        });
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        succeed(callback, null);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        succeed(callback, null);
    }

    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        return true;
    }

    public boolean enableAudienceRole(boolean enable) {
        return true;
    }

    /**
     * Parameters are dropped here; the real engine applies them to the call.
     */
    public void setParameters(AVChatParameters parameters) {
    }

    public void setSpeaker(boolean on) {
    }

    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** No calls come in: there is no call server. */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
    }

    /**
     * Mixing never starts here, so this returns false; the real engine plays the file into the
     * call.
     */
    public boolean startAudioMixing(String filePath, boolean loop, boolean replace, int cycle, float volume) {
        return false;
    }

    public boolean pauseAudioMixing() {
        return false;
    }

    public boolean resumeAudioMixing() {
        return false;
    }

    public boolean stopAudioMixing() {
        return true;
    }

    public boolean setAudioMixingPlaybackVolume(float volume) {
        return false;
    }

    public boolean setAudioMixingSendVolume(float volume) {
        return false;
    }

    /** Observers hear the preload: 3201 for an existing file, 3204 (failed) otherwise. */
    public int preloadAudioEffect(int effectId, String path) {
        boolean ok = new java.io.File(path).isFile();
        if (ok) {
            effects.add(effectId);
        }
        notifyEffect(o -> o.onAudioEffectPreload(effectId, ok ? 3201 : 3204));
        return 0;
    }

    /** A preloaded effect "plays" silently: observers hear it finished (event 0) at once. */
    public int playAudioEffect(int effectId, int loopCount, boolean sendToRemote, float volume) {
        if (!effects.contains(effectId)) {
            return -1;
        }
        notifyEffect(o -> o.onAudioEffectPlayEvent(effectId, 0));
        return 0;
    }

    private void notifyEffect(java.util.function.Consumer<AVChatStateObserver> event) {
        new Handler(Looper.getMainLooper()).post(() -> new java.util.ArrayList<>(observers).forEach(event));
    }

    public int stopPlayAudioEffect(int effectId) {
        return -1;
    }
}
