/*
 * Singleton player state for chat-room audio mixing, driving the AVChatManager mixing calls and
 * announcing changes over EventBus with AUDIO_PLAY_CHANGE. nextAtmoPlay and startPlayAtmo play
 * random atmosphere tracks obtained from AtmosphereDownloadBiz. localPlay plays a chosen local
 * file, or stops everything when that file has no path. The public fields musicPath, musicName,
 * chatRoomBGMModel, playStatus and progress are the shared state read by callers. They are updated
 * on the main thread after each switch.
 */
package com.dorvator.chat.commonlibs.biz.audio;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.ChatRoomBGMModel;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:    音频播放器
 */
public class AudioPlayBiz {
    /**
     * NONE means nothing loaded. playOrPause toggles only between PLAYING and PAUSE.
     */
    public static final int PLAY_STATUS_NONE = 0;
    public static final int PLAY_STATUS_PLAYING = 1;
    public static final int PLAY_STATUS_PAUSE = 2;
    public static final String AUDIO_PLAY_CHANGE = "AUDIO_PLAY_CHANGE";
    public static final String AUDIO_PROGRESS_CHANGE = "AUDIO_PROGRESS_CHANGE";

    private static AudioPlayBiz inst = null;
    private static final Object s_lockObj = new Object();

    /**
     * The current track's path. nextAtmoPlay also passes it as the "current" value when choosing a
     * different track.
     */
    public String musicPath;
    public String musicName;
    /**
     * Non-null only while atmosphere music is the source. isAtmophere reports exactly this.
     */
    public ChatRoomBGMModel chatRoomBGMModel = null;

    public int playStatus = PLAY_STATUS_NONE;
    public int progress;

    public static AudioPlayBiz getInstance() {
        if (inst == null)
        {
            synchronized(s_lockObj)
            {
                if(inst == null)
                {
                    inst = new AudioPlayBiz();
                }
            }
        }
        return inst;
    }

    private AudioPlayBiz() {
    }


    /**
     * 开始播放气氛音乐
     * @param chatRoomBGMModel
     */
    public void startPlayAtmo(ChatRoomBGMModel chatRoomBGMModel) {
        // The model is kept so later nextAtmoPlay calls keep drawing from the same category.
        this.chatRoomBGMModel = chatRoomBGMModel;
        nextAtmoPlay();
    }


    /**
     * 语音氛围播放
     */
    public void nextAtmoPlay() {
        if (chatRoomBGMModel == null) return;

        // The current mix is stopped and the next file is requested on an io thread. The chosen
        // path is handled on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AVChatManager.getInstance().stopAudioMixing();
            AtmosphereDownloadBiz.getInstance().getNextMusicFile(chatRoomBGMModel, musicPath, new ResultCallback<String>() {
                @Override
                public void onResult(String path) {
                    emitter.onNext(path);
                }
            });
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // An empty path means no file could be chosen or obtained. The state is left
                    // untouched, although mixing was already stopped.
                    if (EmptyUtils.isEmpty(path)) return;

                    playStatus = PLAY_STATUS_PLAYING;
                    musicPath = path;
                    musicName = FileUtils.getFileName(musicPath);
                    progress = 0;
                    // The atmosphere track uses a cycle argument of 1, while local files below use
                    // 100.
                    AVChatManager.getInstance().startAudioMixing(musicPath, false, false, 1, getVolume());
                    EventBus.getDefault().post(new MessageEvent(AUDIO_PLAY_CHANGE));
                });
    }

    /**
     * 启动本地音频
     * @param musicFileBean
     */
    public void localPlay(MusicFileBean musicFileBean) {
        // An empty path resets every field to the idle state, stops mixing and notifies listeners.
        if (EmptyUtils.isEmpty(musicFileBean.getPath())) {
            musicPath = "";
            musicName = "暂无音乐播放";
            chatRoomBGMModel = null;
            progress = 0;
            playStatus = PLAY_STATUS_NONE;

            AVChatManager.getInstance().stopAudioMixing();
            EventBus.getDefault().post(new MessageEvent(AUDIO_PLAY_CHANGE));

        } else {
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                AVChatManager.getInstance().stopAudioMixing();
                emitter.onNext(musicFileBean.getPath());
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(path -> {
                        // Clearing the model switches the player out of atmosphere mode, so
                        // isAtmophere turns false.
                        chatRoomBGMModel = null;
                        musicPath = path;
                        musicName = musicFileBean.getTitle();
                        progress = 0;
                        playStatus = PLAY_STATUS_PLAYING;

                        AVChatManager.getInstance().startAudioMixing(musicPath, true, false, 100, getVolume());
                        EventBus.getDefault().post(new MessageEvent(AUDIO_PLAY_CHANGE));
                    });
        }
    }

    public float getVolume() {
        // Playback runs at 80% of the saved setting. The default 1.0 gives 0.8, and a saved 0.5
        // gives 0.4.
        return getRealVolume() * 0.8F;
    }

    public float getRealVolume() {
        return SPUtils.getInstance().getFloat("KEY_CHAT_ROOM_AUDIO_MIX_VOLUME", 1f);
    }


    /**
     * 暂停或播放
     */
    public void playOrPause() {
        // In NONE, neither branch runs, yet the change event is still posted.
        if (playStatus == PLAY_STATUS_PLAYING) {
            playStatus = PLAY_STATUS_PAUSE;
            AVChatManager.getInstance().pauseAudioMixing();
        } else if (playStatus == PLAY_STATUS_PAUSE) {
            playStatus = PLAY_STATUS_PLAYING;
            AVChatManager.getInstance().resumeAudioMixing();
        }
        EventBus.getDefault().post(new MessageEvent(AUDIO_PLAY_CHANGE));
    }


    public void clear() {
        // Drops the singleton so the next getInstance builds a fresh one with default state. Audio
        // mixing is not stopped here.
        inst = null;
    }

    public boolean isPlay() {
        // Reads through getInstance() rather than this, so after clear() an old reference reports
        // the new instance's status.
        return getInstance().playStatus != AudioPlayBiz.PLAY_STATUS_NONE;
    }

    public boolean isPause() {
        return getInstance().playStatus == AudioPlayBiz.PLAY_STATUS_PAUSE;
    }

    public boolean isAtmophere() {
        return chatRoomBGMModel != null;
    }
}
