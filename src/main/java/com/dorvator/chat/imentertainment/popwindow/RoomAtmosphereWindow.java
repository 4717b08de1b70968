/*
 * A top-anchored dialog for the room's background audio. It loads atmosphere tracks from
 * AtmosphereDownloadBiz into a horizontal list and mirrors the playback state held by the
 * AudioPlayBiz singleton: current track, song name, progress and pause state. User actions go back
 * to that singleton, or to AVChatManager for mixing volume. The view keeps no playback state of
 * its own. It re-reads AudioPlayBiz whenever EventBus delivers "AUDIO_PLAY_CHANGE" or
 * "AUDIO_PROGRESS_CHANGE". The EventBus subscription lasts from onActivityCreated until onDestroy.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.dorvator.chat.commonlibs.activity.MusicChooseActivity;
import com.dorvator.chat.commonlibs.biz.audio.AtmosphereDownloadBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.audio.RespChatRoomBGMModel;
import com.dorvator.chat.commonlibs.model.common.ChatRoomBGMModel;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.view.progress.DonutProgress;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.bgimg.ChatRoomBGMAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomAtmosphereWindow extends BaseDialogFragment {

    private SeekBar volumeSeekBar;
    private TextView musicName;
    private ImageButton playOrPauseBtn;
    private ImageButton playNextBtn;
    private DonutProgress donutProgress;
    private RecyclerView recyclerView;

    /**
     * Built once in initViews. It holds the downloaded track list and which item is highlighted as
     * the one playing.
     */
    private ChatRoomBGMAdapter chatRoomBGMAdapter;
    /**
     * Stays null until the getAtmosphereData callback fires. updateViews skips the list refresh
     * while it is null.
     */
    private RespChatRoomBGMModel respChatRoomBGMModel;

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_atmosphere;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must exist before initData and initListeners, because both touch the adapter,
        // buttons and seek bar.
        initViews();
        initData();
        initListeners();

        // Registration comes after initViews because the event handler writes to donutProgress and
        // the other views.
        registerObservers(true);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in onActivityCreated, so no event
        // reaches the destroyed dialog's views.
        registerObservers(false);
        super.onDestroy();
    }

    private void initViews(){
        volumeSeekBar = (SeekBar)findViewById(R.id.volumeSeekBar);
        musicName = (TextView)findViewById(R.id.musicName);
        playOrPauseBtn = (ImageButton)findViewById(R.id.play_pause_btn);
        playNextBtn = (ImageButton)findViewById(R.id.play_next_btn);
        donutProgress = (DonutProgress)findViewById(R.id.donutProgress);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // Tracks scroll sideways in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        chatRoomBGMAdapter = new ChatRoomBGMAdapter();
        recyclerView.setAdapter(chatRoomBGMAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The first item gets 7dp on its left and the last item gets 7dp on its right, so
                // only the two ends of the row are padded. With a single item, that item gets
                // both.
                int position = parent.getChildLayoutPosition(view);
                if(position == 0){
                    outRect.left = SizeUtils.dp2px(7);
                }else{
                    outRect.left = SizeUtils.dp2px(0);
                }

                // The adapter null check keeps getItemCount from being called on a list that has
                // no adapter.
                if(parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1){
                    outRect.right = SizeUtils.dp2px(7);
                }else{
                    outRect.right = 0;
                }
            }
        });
    }

    private void initData(){
        getSystemData();
    }

    private void getSystemData(){
        // The callback stores the response and rebuilds the list and controls. Everything shown
        // before it arrives comes from AudioPlayBiz alone.
        AtmosphereDownloadBiz.getInstance().getAtmosphereData(new ResultCallback<RespChatRoomBGMModel>() {
            @Override
            public void onResult(RespChatRoomBGMModel data) {
                respChatRoomBGMModel = data;
                initUpdateViews();
            }
        });
    }

    /**
     * 初始化/更新界面
     */
    private void initUpdateViews(){
        updateViews();

        // The list scrolls to the playing track only when something is playing. A negative
        // position means no matching item, and then the list stays where it is.
        if(AudioPlayBiz.getInstance().isPlay()){
            //跳到默认的氛围音Item位置
            int position = chatRoomBGMAdapter.getPositionByDefault();
            if(position >= 0){
                recyclerView.scrollToPosition(position);
            }
        }
    }

    private void updateViews(){
        // The list data changes only when a response exists, but the controls below are still
        // refreshed from AudioPlayBiz either way.
        if(respChatRoomBGMModel != null){
            chatRoomBGMAdapter.setNewData(respChatRoomBGMModel.getChatRoomBGM());
        }

        //更新默认的氛围音Model
        if(!AudioPlayBiz.getInstance().isPlay()){
            // With nothing playing, the highlight is cleared so no item looks selected.
            chatRoomBGMAdapter.setDefaultChatRoomBGMModel(null);
        }else{
            chatRoomBGMAdapter.setDefaultChatRoomBGMModel(AudioPlayBiz.getInstance().chatRoomBGMModel);
        }

        //更新进度、歌名和按钮
        if(!AudioPlayBiz.getInstance().isPlay()){
            donutProgress.setVisibility(View.GONE);
            musicName.setText("暂无音乐播放");
            playOrPauseBtn.setEnabled(false);
            playNextBtn.setEnabled(false);
        }else{
            donutProgress.setVisibility(View.VISIBLE);
            donutProgress.setProgress(AudioPlayBiz.getInstance().progress);
            musicName.setText(AudioPlayBiz.getInstance().musicName);
            // Next is enabled only while AudioPlayBiz holds a chatRoomBGMModel. Audio playing
            // without one leaves the button disabled.
            if(AudioPlayBiz.getInstance().chatRoomBGMModel != null){
                playNextBtn.setEnabled(true);
            }else{
                playNextBtn.setEnabled(false);
            }

            playOrPauseBtn.setEnabled(true);
            // The icon shows the action a tap would take: a play icon while paused, a pause icon
            // while playing.
            if(AudioPlayBiz.getInstance().isPause()){
                playOrPauseBtn.setImageResource(R.drawable.select_icon_play_gray);
            }else{
                playOrPauseBtn.setImageResource(R.drawable.select_icon_pause_gray);
            }
        }
    }

    private void initListeners(){
        // The stored volume is a fraction scaled onto the 0–100 bar, for example 0.35 becomes 35.
        // Setting it before attaching the listener keeps this initial value from being written
        // back.
        volumeSeekBar.setProgress((int)(AudioPlayBiz.getInstance().getRealVolume() * 100));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This maps the bar back to a fraction, for example progress 35 gives 0.35f.
                float volume = (progress * 1.f) / 100;
                // Off the UI thread, the volume is saved under the preferences key and then
                // applied to both local playback and the sent mix, so listeners hear the same
                // level as the host.
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        SPUtils.getInstance().put("KEY_CHAT_ROOM_AUDIO_MIX_VOLUME", volume);
                        AVChatManager.getInstance().setAudioMixingPlaybackVolume(volume);
                        AVChatManager.getInstance().setAudioMixingSendVolume(volume);
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        findViewById(R.id.localMusicBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Local mixing playback is muted before the music picker opens. The current music
                // path and request code 2001 are passed to it.
                AVChatManager.getInstance().setAudioMixingPlaybackVolume(0);
                MusicChooseActivity.start(AudioPlayBiz.getInstance().musicPath, 2001);
            }
        });

        chatRoomBGMAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatRoomBGMModel chatRoomBGMModel = (ChatRoomBGMModel)adapter.getItem(position);
                // Choosing a track only tells AudioPlayBiz to play it. The highlight and name
                // change later, through the "AUDIO_PLAY_CHANGE" event.
                AudioPlayBiz.getInstance().startPlayAtmo(chatRoomBGMModel);
            }
        });

        findViewById(R.id.play_next_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AudioPlayBiz.getInstance().nextAtmoPlay();
            }
        });

        findViewById(R.id.play_pause_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AudioPlayBiz.getInstance().playOrPause();
            }
        });

        findViewById(R.id.spaceLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap on the empty area around the panel closes the dialog.
                dissmiss();
            }
        });
    }

    @Override
    public int getAnimStyle() {
        return R.style.alpha_in_alpha_out_anim_style;
    }

    @Override
    public int getGravity() {
        // The panel is pinned to the top of the screen and leaves the background undimmed.
        return Gravity.TOP;
    }

    @Override
    public boolean enableBackgroundDark() {
        return false;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event){
        // Any other action string is ignored.
        switch (event.getAction()) {
            case "AUDIO_PLAY_CHANGE":
                updateViews();
                break;
            case "AUDIO_PROGRESS_CHANGE":
                // Progress ticks update only the ring, not the whole panel.
                donutProgress.setProgress(AudioPlayBiz.getInstance().progress);
                break;
        }
    }

    private void registerObservers(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public static RoomAtmosphereWindow show(FragmentActivity fragmentActivity){
        RoomAtmosphereWindow infoWindow = new RoomAtmosphereWindow();
        // The dialog is added to the activity's fragment manager with an empty tag.
        infoWindow.show(fragmentActivity.getSupportFragmentManager(), "");
        return infoWindow;
    }

}
