/*
 * Plays one bundled sound through a single shared SoundPool on the alarm stream. playVoice builds
 * and loads the pool on first use, then plays shortly after. release stops the sound and drops the
 * pool, so the next playVoice rebuilds it.
 */
package com.dorvator.chat.commonlibs.picture.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.dorvator.chat.commonlibs.R;

public class VoiceUtils {
    private boolean isPlay;
    private static SoundPool soundPool;
    private static int soundID;

    public static void playVoice(Context mContext, boolean enableVoice) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            soundID = soundPool.load(mContext, R.raw.picture_music, 1);
        }

        // The 20 ms delay gives the load started just above a moment before play runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                play(enableVoice, soundPool);
            }
        }, 20);
    }

    /**
     * //play Voice
     */
    public static void play(boolean enableVoice, SoundPool soundPool) {
        if (enableVoice) {
            soundPool.play(soundID, 0.1f, 0.5f, 0, 1, 1);
        }
    }


    public static void release() {
        if (soundPool != null) {
            soundPool.stop(soundID);
        }
        soundPool = null;
    }
}
