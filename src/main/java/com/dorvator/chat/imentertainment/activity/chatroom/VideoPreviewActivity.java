/*
 * Previews a video and, when the user taps send, turns it into a video game that the whole chat
 * room watches together. The route fills the room id, the id of any video game already playing and
 * the video model. On send, any playing game is stopped first, and the new game is created only
 * after that stop succeeds. The new game's id is then returned to the caller as a
 * RoomGameStartModel result, and the activity finishes.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateVideoModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imentertainment.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 预览视频，发送后整个聊天室一起观看（先结束正在播放的视频）
 */
@Route(path = "/imentertainment/chatroom/VideoPreviewActivity")
public class VideoPreviewActivity extends BaseActivity {

    /**
     * Room the new video game is created in; it is passed to createVideoGame together with the
     * video's resource URI.
     */
    @Autowired
    long userLiveBroadcastRoomId;
    /**
     * -1 means no video game is playing, so send goes straight to creating one; any other value is
     * the game id that must be stopped first.
     */
    @Autowired
    long playingVideoGameId = -1;
    /**
     * Supplies both the player source and the URI sent to the server; it must be filled by
     * injection before onCreate uses it.
     */
    @Autowired
    VideoShowModel videoShowModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the launch intent; it has to run before videoShowModel
        // is read a few lines below.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(false).init();
        setContentView(R.layout.live_activity_video_preview);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("预览");
        JzvdStd jzvdStd = findViewById(R.id.jzvdStd);
        jzvdStd.setUp(videoShowModel.getResourceUri(), videoShowModel.getDescription(), 0);
        findViewById(R.id.sendTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Creating a new game waits for the stop call's onSuccess, so the two requests
                // never overlap and the old video ends first.
                if (playingVideoGameId != -1) {
                    ApiHelper.post().stopGame(new ReqBaseDataIDModel(playingVideoGameId))
                            .compose(SchedulerTransformer.<Integer>transformer(VideoPreviewActivity.this))
                            .subscribe(new RetrofitCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer data) {
                                    // Reset so that if creating the game fails and the user taps
                                    // again, the already stopped game is not stopped a second
                                    // time.
                                    playingVideoGameId = -1;
                                    send();
                                }
                            });
                } else {
                    send();
                }
            }
        });
    }

    /**
     * Asks the server to create a video game for this room; on success the returned game id
     * becomes the result handed back to the caller.
     */
    private void send() {
        ApiHelper.post().createVideoGame(new ReqCreateVideoModel(userLiveBroadcastRoomId, videoShowModel.getResourceUri()))
                .compose(SchedulerTransformer.<Integer>transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        RoomGameStartModel model = new RoomGameStartModel();
                        model.setId(data);
                        model.setType(RoomGameStartModel.TYPE_VIDEO);
                        model.setvTypeText(RoomGameStartModel.TEXT_VIDEO);
                        // The caller reads the model under Config.INTENT_DATA; the TYPE_VIDEO type
                        // and TEXT_VIDEO label mark it as a video game.
                        setResult(RESULT_OK, new Intent().putExtra(Config.INTENT_DATA, model));
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases the player whenever the screen leaves the foreground, so playback
        // does not continue behind other screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first (for example to leave full screen); the activity
        // closes only when the player did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
