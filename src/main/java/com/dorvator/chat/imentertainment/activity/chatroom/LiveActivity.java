/*
 * Runs the host's side of a live voice chat room. Creation starts with a storage and microphone
 * permission request, then a room-existence check; when the room is entered, RTC is enabled in
 * live mode with the room's push URL and the host joins the voice channel through MicHelper. After
 * the join, the welcome view, a 10-second heartbeat and the background-music indicator start.
 * Controls, pop-up windows, EventBus actions and a close-room broadcast all pass through the
 * shared listener mSimpleLiveListener and the room state roomInfoXinYue. Changes to the room are
 * made locally and then sent to the other members as room messages. The AVChat callbacks drive mic
 * join and leave notices, speaking animations, audio effects and background-music progress.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatLiveCompositingLayout;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.MicHelper;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.SimpleLiveListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqCreateDrawGuessGameModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.ReqUpdateBackgroundImgModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomBottomMessageModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.music.MusicFileBean;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.plugins.PluginShare;
import com.dorvator.chat.commonlibs.utilcode.util.CloneUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomAtmosphereWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomBgImgWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomCloseWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomGiftWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomInteractiveToolsWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomMasterCloseTotalInfoWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomSendRedPackageWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomSoundEffectWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host-only room screen, reached through the ARouter path below; it adds host powers such as
 * closing the room, moving members on and off the mic, and starting games, on top of
 * RTSBaseActivity.
 */
@Route(path = "/imentertainment/chatroom/LiveActivity")
public class LiveActivity extends RTSBaseActivity {

    /**
     * Action names shared between senders and this screen: onMessageEvent switches on the LIVE_*
     * event actions, and LIVE_CLOSE_ROOM is also the intent action that mReceiver listens for.
     */
    public static final String LIVE_AGREE_MIC_APPLY = "LIVE_AGREE_MIC_APPLY";
    public static final String LIVE_DOWN_MIC = "LIVE_DOWN_MIC";
    public static final String LIVE_INVITE_UP_MIC = "LIVE_INVITE_UP_MIC";
    public static final String LIVE_CONTACT_AUDIENCE = "LIVE_CONTACT_AUDIENCE";
    public static final String LIVE_REPORT_USER = "LIVE_REPORT_USER";
    public static final String LIVE_CLOSE_ROOM = "LIVE_CLOSE_ROOM";
    public static final String LIVE_CREATE_RED_PACKET = "LIVE_CREATE_RED_PACKET";

    private static final String TAG = "LiveActivity";

    /**
     * Marked for ARouter injection. Every server request, share link and game creation in this
     * class is keyed by this id, so it must be set before the permission callback reaches
     * checkChatRoomExist.
     */
    @Autowired
    long audioLiveRoomId;

    @Override
    protected int getActivityLayout() {
        return R.layout.live_player_activity;
    }

    /**
     * Reporting true tells the base activity that this screen belongs to the room's host.
     */
    @Override
    protected boolean isMasterActivity() {
        return true;
    }

    @Override
    public long getAudioLiveRoomId() {
        return audioLiveRoomId;
    }

    /**
     * findViews runs before the observers are registered and before the permission request, so the
     * buttons exist by the time any callback touches them. checkChatRoomExist runs only if both
     * permissions are granted. A refusal shows an error toast and finishes the screen, so the room
     * is never entered without audio.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        registerLiveObservers(true);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        checkChatRoomExist();
                    } else {
                        ToastMsg.showErrorToast("您拒绝了访问音频，聊天室无法正常创建！");
                        handFinish();
                    }
                });
    }

    /**
     * Called by the base activity once the chat room is entered. RTC must be enabled before the
     * parameters are applied and the channel is joined. An IllegalArgumentException from the
     * parameter setup is only printed, so the channel join below still runs.
     */
    @Override
    protected void enterChatRoomSuccess() {
        // 开启语音模块
        try {
            AVChatManager.getInstance().enableRtc();
            AVChatParameters parameters = new AVChatParameters();
            parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
            parameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
            // 专业模式设置
            parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
            parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
            parameters.setString(AVChatParameters.KEY_SESSION_LIVE_URL, roomInfoXinYue.getInfo().getChannel().getPushUrl());
            parameters.set(AVChatParameters.KEY_SESSION_LIVE_COMPOSITING_LAYOUT, new AVChatLiveCompositingLayout(5, "{\"version\":0,\"n_host_area_number\":5}"));
            AVChatManager.getInstance().setParameters(parameters);
            // Mixing playback and send volume both start at the player's saved volume, so local
            // and remote listeners hear background music at the same level.
            AVChatManager.getInstance().setAudioMixingPlaybackVolume(AudioPlayBiz.getInstance().getVolume());
            AVChatManager.getInstance().setAudioMixingSendVolume(AudioPlayBiz.getInstance().getVolume());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Joins the voice channel named by the room's meeting name. On success the speaker is
        // turned on, the room's queue is dropped on the server and the entered-room view is built.
        // On failure the screen closes, so a host never stays in a room without a voice channel.
        MicHelper.getInstance().joinChannel(roomInfoXinYue.getMeetingName(), new MicHelper.ChannelCallback() {
            @Override
            public void onJoinChannelSuccess() {
                AVChatManager.getInstance().setSpeaker(true);
                NIMClient.getService(ChatRoomService.class).dropQueue(roomInfoXinYue.getRoomId());
                updateEnterRoomView();
                ToastLoading.closeActivityLoading();
            }

            @Override
            public void onJoinChannelFailed() {
                ToastLoading.closeActivityLoading();
                ToastMsg.showErrorToast("加入频道失败");
                handFinish();
            }
        });
    }

    /**
     * Posts the welcome text locally and to the room only when the message list is still empty.
     * Thirty seconds later, if the mic-and-audience adapter has fewer than 3 items, a "friends are
     * on their way, enjoy some music" line follows. The SharedPreferences flag is removed as soon
     * as it is read, so the interactive-tools window opens by itself only on the first entry after
     * creating a room.
     */
    @Override
    protected void updateEnterRoomView() {
        super.updateEnterRoomView();
        updateMicVoiceView();
        // 发送欢迎语和公告消息
        if (chatRoomNormalMsgAdapter.getItemCount() == 0) {
            chatRoomNormalMsgAdapter.textMsg("我们提倡绿色聊天，严禁涉政、涉恐、涉群体性事件、涉黄等内容。");
            MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(), "我们提倡绿色聊天，严禁涉政、涉恐、涉群体性事件、涉黄等内容。");
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (micAndAudienceUserAdapter.getItemCount() < 3) {
                        chatRoomNormalMsgAdapter.textMsg("聊友们赶来中，先听点音乐吧。");
                        MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(), "聊友们赶来中，先听点音乐吧。");
                    }
                }
            }, 30 * 1000);
        }
        startHeartBeatInterval();
        updateAtmosphereView();
        // 创建房间进入提示互动工具
        if (SPUtils.getInstance().getBoolean("KEY_CREATE_ROOM_ENTER_TAG", false)) {
            SPUtils.getInstance().remove("KEY_CREATE_ROOM_ENTER_TAG");
            new RoomInteractiveToolsWindow(LiveActivity.this, roomInfoXinYue, findViewById(R.id.interactiveToolsBtn), mSimpleLiveListener);
        }
    }

    /**
     * The initial delay of 0 sends the first online check at once; later checks run every 10
     * seconds, for example at 0 s, 10 s and 20 s.
     */
    private void startHeartBeatInterval() {
        // 10秒心跳一次
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.<Long>transformerSync(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        HeartBeatBiz.getInstance().checkOnlineChatRoom();
                    }
                });
    }

    /**
     * An empty image is ignored. The local room info changes only in the success callback of the
     * server update, so a failed request leaves the old background. After success the new image is
     * sent to the room and loaded on this screen.
     */
    @Override
    public void updateBackgroundImg(String backgroundImg) {
        if (EmptyUtils.isEmpty(backgroundImg)) {
            return;
        }
        ApiHelper.post().changeBackgroundImg(new ReqUpdateBackgroundImgModel(audioLiveRoomId, backgroundImg))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        roomInfoXinYue.getInfo().setBackgroundImg(backgroundImg);
                        MicHelper.getInstance().sendBgpChangeMsg(roomInfoXinYue.getRoomId(), roomInfoXinYue.getInfo().getBackgroundImg());
                        loadBgImg(roomInfoXinYue.getInfo().getBackgroundImg());
                    }
                });

    }

    /**
     * Unlike the background update, the name changes only locally here, with no server request;
     * the room is then told of the new name and the user-info view is refreshed. An empty name is
     * ignored.
     */
    @Override
    public void updateRoomName(String name) {
        if (EmptyUtils.isEmpty(name)) {
            return;
        }
        roomInfoXinYue.setName(name);
        MicHelper.getInstance().sendChatRoomNameChangeMsg(roomInfoXinYue.getRoomId(), roomInfoXinYue.getName());
        updateUseInfoView();
    }

    /**
     * Follows the same path as updateRoomName, for the cover picture: empty input is ignored, the
     * local room info is updated, a change message goes to the room and the user-info view is
     * refreshed.
     */
    @Override
    public void updateRoomCover(String coverImg) {
        if (EmptyUtils.isEmpty(coverImg)) {
            return;
        }
        roomInfoXinYue.setCoverPictureUrl(coverImg);
        MicHelper.getInstance().sendChatRoomCoverChangeMsg(roomInfoXinYue.getRoomId(), roomInfoXinYue.getCoverPictureUrl());
        updateUseInfoView();
    }

    @Override
    protected LiveListener getLiveListener() {
        return mSimpleLiveListener;
    }

    /**
     * mDialogWindowContainer works as a stack of in-screen windows: back removes only the topmost
     * child, and the activity handles back only when no window is open.
     */
    @Override
    public void onBackPressed() {
        if (mDialogWindowContainer.getChildCount() > 0) {
            mDialogWindowContainer.removeViewAt(mDialogWindowContainer.getChildCount() - 1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Observers are removed before the base teardown runs, the reverse of the order used in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        registerLiveObservers(false);
        super.onDestroy();
    }

    /**
     * Created as a field initializer, before onCreate runs, so findViews and the windows it opens
     * can pass it along. The activity, the EventBus handler and the pop-up windows all send host
     * actions through this one listener.
     */
    private SimpleLiveListener mSimpleLiveListener = new SimpleLiveListener() {
        @Override
        public void retractRoom() {
            super.retractRoom();
            LiveActivity.this.onBackPressed();
        }

        // masterHandCloseRoom is set before the finish request goes out, so the base class can
        // tell a close made by the host. The room summary is queried in the finish request's
        // onFinish callback and shown in RoomMasterCloseTotalInfoWindow when that query succeeds.
        @Override
        public void closeRoom() {
            super.closeRoom();
            ToastLoading.showActivityLoading();
            masterHandCloseRoom = true;
            ApiHelper.post().finishAudioLive(new ReqBaseDataIDModel(audioLiveRoomId))
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Integer>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(audioLiveRoomId))
                                    .compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                                        @Override
                                        public void onSuccess(AudioLiveRoom liveRoomModel) {
                                            super.onSuccess(liveRoomModel);
                                            ToastLoading.closeActivityLoading();
                                            RoomMasterCloseTotalInfoWindow.show(LiveActivity.this, liveRoomModel);
                                        }
                                    });
                        }
                    });
        }

        // Caps the mic at 6: with 6 mic items a dialog is shown and nothing is sent. Otherwise the
        // member is fetched and the "state" key of its extension is read, defaulting to NONE.
        // CONNECTED only tells the host the member is already on the mic, WAITING moves the member
        // straight onto the mic, and any other value sends an invite instead.
        @Override
        public void agreeApplyMic(String account, String roomId) {
            super.agreeApplyMic(account, roomId);
            if (micAndAudienceUserAdapter.getMicItemCount() >= 6) {
                DialogPretty.getInstance().showAlertDialog("温馨提示", "上麦人数已满6人...", "确认", null);
            } else {
                ChatRoomDataManager.getInstance().fetchMember(roomId, account, new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember result) {
                        if (success) {
                            if (null != result && EmptyUtils.isNotEmpty(result.getExtension())) {
                                int micState = ParseUtils.getInstance().parse(result.getExtension(), "state", MicStateEnum.NONE.getValue());
                                if (micState == MicStateEnum.CONNECTED.getValue()) {
                                    // 对方已经在麦上
                                    DialogPretty.getInstance().showAlertDialog("温馨提示", ParseUtils.getInstance().parse(result.getExtension(), "lipoName", "") + "已经在麦上...", "确认", null);
                                } else if (micState == MicStateEnum.WAITING.getValue()) {
                                    // 对方在等待
                                    MicHelper.getInstance().masterUpMic(roomId, account);
                                    ToastMsg.showOKToast("对方已成功上麦");
                                } else {
                                    // 对方不在等待
                                    MicHelper.getInstance().masterInviteUpMic(roomId, account);
                                }
                            }
                        }
                    }
                });
            }
        }

        // Platform type 4 shares inside the app, sending a RoomShareAttachment to a friend picker.
        // Any other type goes to PluginShare with a link built as the chat-room share URL plus the
        // room id, for example a room id of 42 appended to that URL.
        @Override
        public void share(int platformType) {
            if (platformType == 4) {
                RoomShareAttachment roomShareAttachment = new RoomShareAttachment();
                roomShareAttachment.setAvatarUrl(roomInfoXinYue.getCoverPictureUrl());
                roomShareAttachment.setId(audioLiveRoomId);
                roomShareAttachment.setNickName(roomInfoXinYue.getUserSnapshot().getNickname());
                ARouterHelper.FriendsContactActivity("聊天室分享", roomShareAttachment);
            } else {
                PluginShare.getInstance().share(platformType, "邀请你加入" + roomInfoXinYue.getUserSnapshot().getNickname() + "的聊天室", roomInfoXinYue.getName(),
                        ApiHelper.getChatRoomShareUrl() + audioLiveRoomId, roomInfoXinYue.getCoverPictureUrl());
            }
        }

        // Video is refused while background music is playing and not paused, and when canStartGame
        // rejects it. A value of -1 passed to the chooser means no video is playing; otherwise the
        // id of the current video game is passed.
        @Override
        public void interactivteToolSendVideo() {
            if (AudioPlayBiz.getInstance().isPlay() && !AudioPlayBiz.getInstance().isPause()) {
                ToastMsg.showInfoToast("你需要关闭背景音乐，才能发送视频哦");
                return;
            }
            if (!canStartGame("Video")) {
                return;
            }

            long playingVideoGameId = -1;
            if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByVideo())) {
                playingVideoGameId = roomInfoXinYue.getPlayingGameByVideo().getId();
            }
            ARouterHelper.VideoChooseActivity(audioLiveRoomId,playingVideoGameId);
        }

        // This is the reverse of the check in interactivteToolSendVideo: background music cannot
        // be opened while a video game is playing.
        @Override
        public void interactivteToolBgMusic() {
            if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByVideo())) {
                ToastMsg.showInfoToast("你需要关闭视频，才能使用背景音乐哦");
                return;
            }
            RoomAtmosphereWindow.show(LiveActivity.this);
        }

        @Override
        public void interactivteToolBgImg() {
            RoomBgImgWindow.show(LiveActivity.this, roomInfoXinYue.getInfo().getBackgroundImg());
        }

        // The guess game is created on the server first, and the returned Integer becomes the game
        // id. Only after that is the game recorded locally, announced to the room, shown in the
        // game views and posted as a chat line.
        @Override
        public void interactivteToolYouDrawMyGuess() {
            if (!canStartGame("WhiteBoardGuess")) {
                return;
            }
            ApiHelper.post().createDrawGuessGame(new ReqCreateDrawGuessGameModel(audioLiveRoomId))
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Integer>(){
                        @Override
                        public void onSuccess(Integer data) {
                            super.onSuccess(data);
                            RoomGameStartModel roomGameStartModel = new RoomGameStartModel();
                            roomGameStartModel.setId(data);
                            roomGameStartModel.setType("WhiteBoardGuess");
                            roomGameStartModel.setvTypeText("你画我猜");
                            roomInfoXinYue.addPlayingGameByGuess(roomGameStartModel);
                            MicHelper.getInstance().sendRoomGameStartMsg(roomInfoXinYue.getRoomId(), roomGameStartModel);
                            updateGameViews();
                            chatRoomNormalMsgAdapter.textMsg("房主开启了你画我猜");
                            MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(), "房主开启了你画我猜");
                        }
                    });

        }

        // When a turntable game is already running, its pop-up is shown again; otherwise the
        // create screen opens, and its result comes back through onActivityResult with request
        // code 103.
        @Override
        public void interactivteToolLuckyTurntable() {
            if (!canStartGame("LuckyTurntable")) {
                return;
            }
            if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByTurn())) {
                LiveActivity.this.showTurnPopWindow(null);
            } else {
                ARouterHelper.LuckyTableCreateActivity(audioLiveRoomId);
            }
        }

        // Red-packet limits come from the SystemConfigModel cached in SharedPreferences. When
        // nothing is cached, they are fetched from the server and the window opens only if that
        // fetch succeeds.
        @Override
        public void interactivteToolRedEnvelopes() {
            if (!canStartGame("RedPacket"))
                return;
            SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
            if (null != systemConfigModel) {
                SystemConfigModel.RedPacket redPacket = systemConfigModel.getUserLiveBroadcastRoomGameConfig().getRedPacket();
                RoomSendRedPackageWindow.show(LiveActivity.this, redPacket, audioLiveRoomId);
            } else {
                ApiHelper.post().systemConfiguration()
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<SystemConfigModel>() {
                            @Override
                            public void onSuccess(SystemConfigModel data) {
                                super.onSuccess(data);
                                SystemConfigModel.RedPacket redPacket = data.getUserLiveBroadcastRoomGameConfig().getRedPacket();
                                RoomSendRedPackageWindow.show(LiveActivity.this, redPacket, audioLiveRoomId);
                            }
                        });
            }
        }

        @Override
        public void clickOnAntiMessage(String account) {
            scrollAntiMessage(account);
        }

        @Override
        public void clickOnBottomMessage() {
            chatRoomNormalMsgAdapter.scrollToBottom();
        }

        // Adds a "new messages below" hint to the bottom adapter. Tapping it reaches
        // clickOnBottomMessage, which scrolls the main list to the end.
        @Override
        public void addBottomMessage() {
            chatRoomBottomMsgAdapter.addData(new ChatRoomBottomMessageModel("底部有新消息"));
        }

        @Override
        public void showRedPacketPopWindow() {
            super.showRedPacketPopWindow();
            LiveActivity.this.showRedPacketPopWindow();
        }
    };

    /**
     * Registered on the application context in registerLiveObservers. A LIVE_CLOSE_ROOM broadcast
     * closes the screen even when the host did not close the room.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 系统关闭房间
            if (LIVE_CLOSE_ROOM.equals(action)) {
                handFinish();
            }
        }
    };

    /**
     * OnNoDoubleClickListener guards the buttons that open windows, so a quick double tap does not
     * stack two copies. The turntable and red-packet layouts use plain listeners and reuse the
     * same paths as the tools menu.
     */
    @Override
    protected void findViews() {
        super.findViews();
        findViewById(R.id.backBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new RoomCloseWindow(LiveActivity.this, findViewById(R.id.backBtn), true, mSimpleLiveListener);
            }
        });

        findViewById(R.id.interactiveToolsBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new RoomInteractiveToolsWindow(LiveActivity.this, roomInfoXinYue, findViewById(R.id.interactiveToolsBtn), mSimpleLiveListener);
            }
        });

        findViewById(R.id.soundEffectBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new RoomSoundEffectWindow(LiveActivity.this, findViewById(R.id.interactiveToolsBtn));
            }
        });

        // 背景音乐
        findViewById(R.id.atmosphereBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RoomAtmosphereWindow.show(LiveActivity.this);
            }
        });

        // 幸运转盘
        findViewById(R.id.turnViewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSimpleLiveListener.interactivteToolLuckyTurntable();
            }
        });

        // 红包
        findViewById(R.id.redPacketLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRedPacketPopWindow();
            }
        });
    }

    /**
     * The same flag turns all three subscriptions on or off: the AVChat state observer, EventBus
     * and the close-room receiver. It must be called with false once for each call with true,
     * because EventBus refuses a second registration of the same subscriber.
     */
    private void registerLiveObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(this, register);
        if (register) {
            EventBus.getDefault().register(this);
            Utils.getApp().registerReceiver(mReceiver, new IntentFilter(LIVE_CLOSE_ROOM));
        } else {
            EventBus.getDefault().unregister(this);
            if (null != mReceiver) {
                Utils.getApp().unregisterReceiver(mReceiver);
            }
        }
    }

    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {

    }

    @Override
    public void onConnectionTypeChanged(int i) {

    }

    @Override
    public void onAVRecordingCompletion(String s, String s1) {

    }

    @Override
    public void onAudioRecordingCompletion(String s) {

    }

    @Override
    public void onLowStorageSpaceWarning(long l) {

    }

    /**
     * Converts playback position to a whole percentage stored on the shared player, then posts
     * AUDIO_PROGRESS_CHANGE for any view showing it. For example, current 30000 and total 120000
     * give 0.25 × 100 = 25.
     */
    @Override
    public void onAudioMixingProgressUpdated(long current, long total) {
        AudioPlayBiz.getInstance().progress = (int) ((current * 1.0f / total) * 100);
        EventBus.getDefault().post(new MessageEvent<>("AUDIO_PROGRESS_CHANGE"));
    }

    /**
     * For event codes 3102 and 3104, the next track is started, but only when the player is in
     * atmosphere mode; in other modes the event is ignored.
     */
    @Override
    public void onAudioMixingEvent(int i) {
        if (i == 3102 || i == 3104) {
            if (AudioPlayBiz.getInstance().isAtmophere()) {
                AudioPlayBiz.getInstance().nextAtmoPlay();
            }
        }
    }

    /**
     * When preloading reports 3201, the effect is played with loop count 1, sending set to true
     * and full volume. Codes 3203, 3202 and 3204 show toasts for a file longer than 10 s, more
     * than 5 effects at once, and a playback failure.
     */
    @Override
    public void onAudioEffectPreload(int i, int i1) {
        if (i1 == 3201) {
            AVChatManager.getInstance().playAudioEffect(i, 1, true, 1.0f);
        } else if (i1 == 3203) {
            ToastMsg.showErrorToast("单个文件时长不能超过10s");
        } else if (i1 == 3202) {
            ToastMsg.showErrorToast("最多同时播放5个音效文件");
        } else if (i1 == 3204) {
            ToastMsg.showErrorToast("音效播放失败");
        }
    }

    @Override
    public void onAudioEffectPlayEvent(int i, int i1) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String s) {

    }

    @Override
    public void onVideoFpsReported(String s, int i) {

    }

    @Override
    public void onLeaveChannel() {

    }

    /**
     * Any result code other than 200 from the channel join closes the screen.
     */
    @Override
    public void onJoinedChannel(int i, String s, String s1, int i1) {
        if (i != 200) {
            handFinish();
        }
    }

    /**
     * A member reaching the voice channel is announced to the room as connected right away. The
     * chat line showing their name and avatar is added only if the cached member lookup succeeds.
     */
    @Override
    public void onUserJoined(String account) {
        MicHelper.getInstance().sendConnectedMicMsg(roomInfoXinYue.getRoomId(), account);
        ChatRoomDataManager.getInstance().getMemberByCache(roomInfoXinYue.getRoomId(), account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember result) {
                if (success) {
                    chatRoomNormalMsgAdapter.upMic(account,
                            ParseUtils.getInstance().parse(result.getExtension(), "lipoName", ""),
                            ParseUtils.getInstance().parse(result.getExtension(), "lipoAvatar", ""));
                }
            }
        });
    }

    /**
     * The disconnect message is sent first. The down-mic chat line is then added in the lookup
     * callback whether or not the lookup succeeded.
     */
    @Override
    public void onUserLeave(String account, int i) {
        MicHelper.getInstance().sendDisConnectedMicMsg(roomInfoXinYue.getRoomId(), account);
        ChatRoomDataManager.getInstance().getMemberByCache(roomInfoXinYue.getRoomId(), account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember result) {
                chatRoomNormalMsgAdapter.downMic(account);
            }
        });
    }

    @Override
    public void onProtocolIncompatible(int i) {

    }

    @Override
    public void onDisconnectServer(int i) {

    }

    @Override
    public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {

    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDeviceEvent(int i, String s) {

    }

    @Override
    public void onFirstVideoFrameRendered(String s) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {

    }

    /**
     * Returning true passes every video and audio frame through unchanged.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return true;
    }

    @Override
    public void onAudioDeviceChanged(int i, Set<Integer> set, boolean b) {

    }

    /**
     * Volume maps that ChatRoomBiz.isVolume rejects are dropped before any animation or message.
     * Accepted maps animate the speaking users on this screen and are also sent to the room for
     * other members.
     */
    @Override
    public void onReportSpeaker(Map<String, Integer> volumeMaps, int i) {
        if (!ChatRoomBiz.getInstance().isVolume(volumeMaps))
            return;
        if (micAndAudienceUserAdapter != null) {
            micAndAudienceUserAdapter.playVolumeDiffuseAnim(volumeMaps, i);
        }
        MicHelper.getInstance().sendReportSpeakerMsg(roomInfoXinYue.getRoomId(), volumeMaps, i);
    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {

    }

    @Override
    public void onLiveEvent(int i) {

    }


    /**
     * Adds a toast telling the host the member cannot join the mic right now, after the base
     * handling of the refusal.
     */
    @Override
    protected void rejectConnecting(String account) {
        super.rejectConnecting(account);
        ToastMsg.showInfoToast("对方暂不方便上麦");
    }

    /**
     * Delivered on the main thread, so every branch can touch views directly. Each branch checks
     * the payload type before casting except LIVE_CREATE_RED_PACKET, UPDATE_BG_IMG,
     * UPDATE_CHAT_ROOM_PRIVATE and the name and cover actions, which expect an Integer, String,
     * Boolean and String payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent<?> messageEvent) {
        String action = messageEvent.getAction();
        switch (action) {
            case LIVE_AGREE_MIC_APPLY:
                if (messageEvent.getMessage() instanceof ChatRoomMember) {
                    ChatRoomMember chatRoomMember = (ChatRoomMember) messageEvent.getMessage();
                    mSimpleLiveListener.agreeApplyMic(chatRoomMember.getAccount(), chatRoomMember.getRoomId());
                }
                break;
            // A member cannot be moved off the mic while a guess game is running and their
            // "lipoGuessGameStatus" extension value is nonzero; a missing value counts as 0.
            case LIVE_DOWN_MIC:
                if (messageEvent.getMessage() instanceof ChatRoomMember) {
                    ChatRoomMember chatRoomMember = (ChatRoomMember) messageEvent.getMessage();
                    int gameStatus = ParseUtils.getInstance().parse(chatRoomMember.getExtension(), "lipoGuessGameStatus", 0);
                    RoomGameStartModel roomGuessGameModel = roomInfoXinYue.getPlayingGameByGuess();
                    if (roomGuessGameModel != null && gameStatus != 0) {
                        ToastMsg.showInfoToast("正在游戏中，不能下麦哦");
                    } else {
                        MicHelper.getInstance().masterDownMic(roomInfoXinYue.getRoomId(), chatRoomMember.getAccount());
                    }
                }
                break;
            case LIVE_INVITE_UP_MIC:
                if (messageEvent.getMessage() instanceof String) {
                    MicHelper.getInstance().masterInviteUpMic(roomInfoXinYue.getRoomId(), (String) messageEvent.getMessage());
                }
                break;
            case LIVE_REPORT_USER:
                if (messageEvent.getMessage() instanceof ChatRoomMember) {
                    ChatRoomMember chatRoomMember = (ChatRoomMember) messageEvent.getMessage();
                    ARouterHelper.UserReportActivity(ParseUtils.getInstance().parse(chatRoomMember.getExtension(), "lipoId", -1), "UserProfile");
                }
                break;
            case LIVE_CONTACT_AUDIENCE:
                if (messageEvent.getMessage() instanceof ChatRoomMember) {
                    sendAiTeMessage((ChatRoomMember) messageEvent.getMessage());
                }
                break;

            // The gift window receives a deep copy of the one-member list, so edits it makes do
            // not reach the member object carried by the event.
            case "SEND_GIFT":
                if (messageEvent.getMessage() instanceof ChatRoomMember) {
                    List<ChatRoomMember> chatRoomMemberList = new ArrayList<>();
                    chatRoomMemberList.add((ChatRoomMember) messageEvent.getMessage());
                    RoomGiftWindow roomGiftWindow = new RoomGiftWindow(this);
                    roomGiftWindow.init(CloneUtils.deepCloneList(chatRoomMemberList, ChatRoomMember.class), false, enterChatRoomResultData.getMember());
                    mDialogWindowContainer.addView(roomGiftWindow);
                }
                break;
            case "TURN_POPWINDOW_DISMISS":
            case "RED_PACKET_POPWINDOW_DISMISS":
                updateGameViews();
                break;
            // Records a red packet already created elsewhere; the event message is its id. The
            // packet is added to the room state, announced as a game start, and shown as a
            // clickable chat line.
            case LIVE_CREATE_RED_PACKET:

                RoomGameStartModel roomGameStartModel = new RoomGameStartModel();
                roomGameStartModel.setId((int) messageEvent.getMessage());
                roomGameStartModel.setType("RedPacket");
                roomGameStartModel.setvTypeText("红包");
                roomInfoXinYue.addPlayingGameByRed(roomGameStartModel);
                MicHelper.getInstance().sendRoomGameStartMsg(roomInfoXinYue.getRoomId(), roomGameStartModel);
                updateGameViews();
                chatRoomNormalMsgAdapter.textRedPacketMsg("房主发了红包，点击开抢");
                break;
            case "SendGiftAction":
                if (messageEvent.getMessage() instanceof LipoGiftModel) {
                    LipoGiftModel message = (LipoGiftModel) messageEvent.getMessage();
                    sendGiftMessage(message);
                }
                break;

            case "KEY_USER_MODEL_MIME_CHANGE":
                updateUseInfo();
                break;
            case "AUDIO_PLAY_CHANGE":
                updateAtmosphereView();
                break;

            // The turntable id is read for the stop request before clearPlayingGameByTurn runs,
            // because that call clears the entry it comes from. Local state and the chat line are
            // cleared at once, while the end message goes to the room only after the server stop
            // succeeds.
            case "LUCKY_TURN_TABLE_CLOSE":
                ApiHelper.post().stopGame(new ReqBaseDataIDModel(roomInfoXinYue.getPlayingGameByTurn().getId()))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                super.onSuccess(data);
                                MicHelper.getInstance().sendRoomGameEndMsg(roomInfoXinYue.getRoomId(), "LuckyTurntable", "房主关闭了幸运转盘");
                            }
                        });
                roomInfoXinYue.clearPlayingGameByTurn();
                chatRoomNormalMsgAdapter.textMsg("房主关闭了幸运转盘");
                break;
            case "UPDATE_BG_IMG": {
                String backgroundImg = (String) messageEvent.getMessage();
                updateBackgroundImg(backgroundImg);
            }
            break;
            // A payload of true sets safety mode to "Public" and false sets "Private". The
            // matching tip is sent to the room and also added to this screen's list.
            case "UPDATE_CHAT_ROOM_PRIVATE": {
                String tips;
                if ((boolean) messageEvent.getMessage()) {
                    tips = "房间设为开放后，首页将展示该房间，所有用户均可加入";
                    roomInfoXinYue.setSafetyMode("Public");
                } else {
                    tips = "房间设为私密后，首页将不展示该房间，他人只有通过房间内的人邀请才可加入。";
                    roomInfoXinYue.setSafetyMode("Private");
                }
                MicHelper.getInstance().sendTextMsg(roomInfoXinYue.getRoomId(), tips);
                chatRoomNormalMsgAdapter.textMsg(tips);
            }
            break;
            case "UPDATE_CHAT_ROOM_NAME":
                updateRoomName((String) messageEvent.getMessage());
                break;
            case "UPDATE_COVER_IMG":
                updateRoomCover((String) messageEvent.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * The visibility checks make both branches run only on a change, so a repeated
     * AUDIO_PLAY_CHANGE does not restart the spin. While music plays and is not paused, the button
     * shows and turns once every 2000 ms around its centre, without end; otherwise the animation
     * stops and the button is hidden.
     */
    private void updateAtmosphereView() {
        if (AudioPlayBiz.getInstance().isPlay() && !AudioPlayBiz.getInstance().isPause() && findViewById(R.id.atmosphereBtn).getVisibility() == View.GONE) {
            findViewById(R.id.atmosphereBtn).setVisibility(View.VISIBLE);
            RotateAnimation mRotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setDuration(2000);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
            mRotateAnimation.setFillAfter(true);
            findViewById(R.id.atmosphereBtn).clearAnimation();
            findViewById(R.id.atmosphereBtn).startAnimation(mRotateAnimation);
        }
        if ((!AudioPlayBiz.getInstance().isPlay() || AudioPlayBiz.getInstance().isPause()) && findViewById(R.id.atmosphereBtn).getVisibility() == View.VISIBLE) {
            findViewById(R.id.atmosphereBtn).clearAnimation();
            findViewById(R.id.atmosphereBtn).setVisibility(View.GONE);
        }
    }

    /**
     * Any game is allowed when no game is playing; an unknown type leaves the index at -1 and is
     * also allowed. Example: "Video" while a turntable runs shows the "close the lucky turntable
     * first" toast and returns false. Starting a second guess game or a second red packet returns
     * false without a toast.
     */
    private boolean canStartGame(String type) {
        List<RoomGameStartModel> gameList = roomInfoXinYue.getPlayingUserLiveBroadcastRoomItemDataList();
        if (EmptyUtils.isEmpty(gameList))
            return true;
        int radioIndex = -1;
        switch (type) {
            case "LuckyTurntable":
                radioIndex = 0;
                break;
            case "WhiteBoardGuess":
                radioIndex = 1;
                break;
            case "Video":
                radioIndex = 2;
                break;
            case "RedPacket":
                radioIndex = 3;
                break;
        }

        switch (radioIndex) {
            case 0:
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByGuess())) {
                    ToastMsg.showInfoToast("您需要关闭" + RoomGameStartModel.type2Text("WhiteBoardGuess") + "，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByVideo())) {
                    ToastMsg.showInfoToast(RoomGameStartModel.type2Text("Video") + "关闭后，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByRed())) {
                    ToastMsg.showInfoToast("正在抢红包中，稍后才能使用幸运转盘哦");
                    return false;
                }
                break;
            case 1:
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByTurn())) {
                    ToastMsg.showInfoToast("您需要关闭" + RoomGameStartModel.type2Text("LuckyTurntable") + "，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByGuess())) {
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByVideo())) {
                    ToastMsg.showInfoToast(RoomGameStartModel.type2Text("Video") + "关闭后，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                break;
            case 2:
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByTurn())) {
                    ToastMsg.showInfoToast("您需要关闭" + RoomGameStartModel.type2Text("LuckyTurntable") + "，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByGuess())) {
                    ToastMsg.showInfoToast("您需要关闭" + RoomGameStartModel.type2Text("WhiteBoardGuess") + "，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                break;
            case 3:
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByTurn())) {
                    ToastMsg.showInfoToast("您需要关闭" + RoomGameStartModel.type2Text("LuckyTurntable") + "，才能使用" + RoomGameStartModel.type2Text(type) + "哦");
                    return false;
                }
                if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByRed())) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * For request code 2001 the mixing volume is reset from the player even when the result is
     * cancelled, and an OK result starts local playback of the chosen file. OK results for 103 and
     * 105 carry a RoomGameStartModel for the turntable and video paths; any other payload is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            AVChatManager.getInstance().setAudioMixingPlaybackVolume(AudioPlayBiz.getInstance().getVolume());
        }
        if (resultCode == RESULT_OK && requestCode == 2001) {
            MusicFileBean musicFileBean = (MusicFileBean) data.getSerializableExtra(Config.INTENT_DATA);
            AudioPlayBiz.getInstance().localPlay(musicFileBean);
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            if (null == data) {
                return;
            }
            Serializable serializable = data.getSerializableExtra(Config.INTENT_DATA);
            if (serializable instanceof RoomGameStartModel) {
                RoomGameStartModel roomGameStartModel = (RoomGameStartModel) serializable;
                updateLuckyTurnTableGame(roomGameStartModel);
            }
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            if (null == data) {
                return;
            }
            Serializable serializable = data.getSerializableExtra(Config.INTENT_DATA);
            if (serializable instanceof RoomGameStartModel) {
                RoomGameStartModel roomGameStartModel = (RoomGameStartModel) serializable;
                updateVideoGame(roomGameStartModel);
            }
        }
    }

    /**
     * Records the turntable game locally before announcing it, so updateGameViews draws it from
     * roomInfoXinYue.
     */
    private void updateLuckyTurnTableGame(RoomGameStartModel roomGameStartModel) {
        roomInfoXinYue.addPlayingGameByTurn(roomGameStartModel);
        MicHelper.getInstance().sendRoomGameStartMsg(roomInfoXinYue.getRoomId(), roomGameStartModel);
        chatRoomNormalMsgAdapter.turnGameStartMessage("房主开启幸运转盘游戏，点击参与赢取惊喜大奖");
        updateGameViews();
    }


    /**
     * Same path as the turntable: record locally, tell the room, then redraw the game views, but
     * with no chat line.
     */
    public void updateVideoGame(RoomGameStartModel videoGame) {
        roomInfoXinYue.addPlayingGameByVideo(videoGame);
        MicHelper.getInstance().sendRoomGameStartMsg(roomInfoXinYue.getRoomId(), videoGame);
        updateGameViews();
    }

    /**
     * After a phone call, the mixing volume is restored. The microphone is unmuted only if the
     * host's "lipoCloseVoice" extension value is not true, so a host who had muted themself stays
     * muted.
     */
    @Override
    protected void telephoneHangup() {
        super.telephoneHangup();
        AVChatManager.getInstance().setAudioMixingPlaybackVolume(AudioPlayBiz.getInstance().getVolume());
        boolean closeVoice = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoCloseVoice", false);
        if (!closeVoice) {
            AVChatManager.getInstance().setMicrophoneMute(false);
        }
    }

    /**
     * When a phone call comes in, background-music playback drops to 0 and the microphone is muted
     * if it was open; telephoneHangup reverses both.
     */
    @Override
    protected void telephoneReceive() {
        super.telephoneReceive();
        AVChatManager.getInstance().setAudioMixingPlaybackVolume(0f);
        if (!AVChatManager.getInstance().isMicrophoneMute()) {
            AVChatManager.getInstance().setMicrophoneMute(true);
        }
    }
}
