/*
 * Shows a small popup 8dp below a given anchor view, listing sound-effect tiles. Tapping a tile
 * first stops all five effect ids the popup knows, then preloads that tile's mp3 from
 * SoundEffectCopyBiz.DIR_SOUND_EFFECT into the NetEase AVChatManager under a matching id. Every
 * tile handler depends on stopPlayAudioEffect listing the same five ids that the tiles use.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.app.Activity;
import android.view.View;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.dorvator.chat.commonlibs.biz.audio.SoundEffectCopyBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;
import com.dorvator.chat.imentertainment.R;

public class RoomSoundEffectWindow {

    public RoomSoundEffectWindow(Activity activity, View locationView) {
        try {
            // Any exception while building the popup or attaching the handlers is caught below and
            // printed, so the constructor does not throw.
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(R.layout.live_popwindow_room_sound_effect)
                    .setAnimationStyle(R.style.alpha_in_alpha_out_anim_style)
                    .enableBackgroundDark(false)
                    .create().showAsDropDown(locationView, 0, SizeUtils.dp2px(8));

            customPopWindow.findViewById(R.id.layout_sound_1).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The file name and the effect id share a number (sound_effect_1.mp3 and id
                    // 1), and the other tiles follow the same pattern.
                    String musicPath = SoundEffectCopyBiz.DIR_SOUND_EFFECT + "sound_effect_1.mp3";
                    // Any running effect is stopped before loading the new one, so a second tap
                    // does not leave an earlier effect going.
                    stopPlayAudioEffect();
                    AVChatManager.getInstance().preloadAudioEffect(1, musicPath);
                }
            });
            customPopWindow.findViewById(R.id.layout_sound_6).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    String musicPath =  SoundEffectCopyBiz.DIR_SOUND_EFFECT + "sound_effect_6.mp3";
                    stopPlayAudioEffect();
                    AVChatManager.getInstance().preloadAudioEffect(6, musicPath);
                }
            });
            customPopWindow.findViewById(R.id.layout_sound_7).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    String musicPath =  SoundEffectCopyBiz.DIR_SOUND_EFFECT + "sound_effect_7.mp3";
                    stopPlayAudioEffect();
                    AVChatManager.getInstance().preloadAudioEffect(7, musicPath);
                }
            });
            customPopWindow.findViewById(R.id.layout_sound_9).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    String musicPath =  SoundEffectCopyBiz.DIR_SOUND_EFFECT + "sound_effect_9.mp3";
                    stopPlayAudioEffect();
                    AVChatManager.getInstance().preloadAudioEffect(9, musicPath);
                }
            });
            customPopWindow.findViewById(R.id.layout_sound_11).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    String musicPath =  SoundEffectCopyBiz.DIR_SOUND_EFFECT + "sound_effect_11.mp3";
                    stopPlayAudioEffect();
                    AVChatManager.getInstance().preloadAudioEffect(11, musicPath);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops ids 1, 6, 7, 9 and 11, which are exactly the ids passed to preloadAudioEffect above. A
     * new tile needs its id added here, or its effect will not be stopped when another tile is
     * tapped.
     */
    private void stopPlayAudioEffect(){
        AVChatManager.getInstance().stopPlayAudioEffect(1);
        AVChatManager.getInstance().stopPlayAudioEffect(6);
        AVChatManager.getInstance().stopPlayAudioEffect(7);
        AVChatManager.getInstance().stopPlayAudioEffect(9);
        AVChatManager.getInstance().stopPlayAudioEffect(11);
    }
}
