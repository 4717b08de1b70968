/*
 * Runs the audience side of a live audio chat room. It plays the room's pull stream and lets the
 * viewer ask to join the mic. When the host starts the connection, it gets permissions, joins an
 * RTC channel, drops the player and marks itself CONNECTED. The mic state lives under "state" in
 * the member extension of enterChatRoomResultData, next to the room model roomInfoXinYue. The
 * state moves from NONE to WAITING to CONNECTED, and startDisConnectingMic sets it back to NONE.
 * onCreate registers the EventBus and AV observers and onDestroy unregisters them, while a delayed
 * query refreshes the room model ten seconds after creation.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.chatroom.MicHelper;
import com.dorvator.chat.commonlibs.biz.chatroom.NELivePlayerBiz;
import com.dorvator.chat.commonlibs.constant.LiveType;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnApplyMicClickListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.SimpleLiveListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomBottomMessageModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.plugins.PluginShare;
import com.dorvator.chat.commonlibs.utilcode.util.CloneUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomCloseWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomGiftWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众
 */
@Route(path = "/imentertainment/chatroom/AudienceActivity")
public class AudienceActivity extends RTSBaseActivity {
    /**
     * Its visibility and selected state are set only by updateApplyMic, from the current mic
     * state.
     */
    private ImageView apply_mic_btn;
    /**
     * Filled by ARouter from the route's extras. It is the room id used for the delayed room
     * query, for share attachments and for the share URL.
     */
    @Autowired
    long audioLiveRoomId;

    @Override
    protected int getActivityLayout() {
        return R.layout.live_audience_activity;
    }

    @Override
    protected boolean isMasterActivity() {
        // Returns false, so any base-class logic that branches on this treats the screen as the
        // non-master side.
        return false;
    }

    @Override
    public long getAudioLiveRoomId() {
        return audioLiveRoomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before anything can post to onMessageEvent, and onDestroy unregisters in
        // reverse order.
        EventBus.getDefault().register(this);
        // With true, AV chat state callbacks such as onJoinedChannel and onUserLeave start
        // reaching this activity. Passing false in onDestroy stops them.
        registerAudienceObservers(true);
        findViews();
        checkChatRoomExist();

        // Waits 10000 ms and then fetches the room by audioLiveRoomId into roomInfoXinYue. Views
        // are redrawn only if the enter-room result already exists, because updateRoomViews reads
        // its room info.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(audioLiveRoomId))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                            @Override
                            public void onSuccess(AudioLiveRoom liveRoomModel) {
                                super.onSuccess(liveRoomModel);
                                roomInfoXinYue = liveRoomModel;
                                if (EmptyUtils.isNotEmpty(enterChatRoomResultData)) {
                                    updateRoomViews(enterChatRoomResultData.getRoomInfo());
                                }
                            }
                        });
            }
        }, 10000L);

    }

    @Override
    protected void enterChatRoomSuccess() {
        super.enterChatRoomSuccess();
        // Runs after entering, so the player-or-channel choice in updateEnterRoomView sees the
        // member extension returned by the enter call.
        updateEnterRoomView();
    }

    @Override
    protected LiveListener getLiveListener() {
        return mSimpleLiveListener;
    }

    @Override
    protected void onDestroy() {
        // Stops AV callbacks and EventBus delivery before the base teardown runs, mirroring the
        // order used in onCreate.
        registerAudienceObservers(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the topmost overlay first. With two windows stacked, the first press removes
        // child 1, the second removes child 0, and only a third press falls through to the base
        // back handling.
        if (mDialogWindowContainer.getChildCount() > 0) {
            mDialogWindowContainer.removeViewAt(mDialogWindowContainer.getChildCount() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        apply_mic_btn = findViewById(R.id.apply_mic_btn);
        // The button toggles. From NONE it applies for the mic. From any other state it writes
        // NONE back and sends the extension, and the button refresh in the callback runs whatever
        // the result code.
        apply_mic_btn.setOnClickListener(new OnApplyMicClickListener() {
            @Override
            public void onOverClick(View v) {
                // A missing "state" key reads as NONE, so a member with no extension entry counts
                // as not applying.
                int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
                if (micState == MicStateEnum.NONE.getValue()) {
                    audienceApplyMic();
                } else {
                    Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
                    extension.put("state", MicStateEnum.NONE.getValue());
                    MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, new RequestCallbackWrapper<Object>() {
                        @Override
                        public void onResult(int i, Object o, Throwable throwable) {
                            updateApplyMic();
                        }
                    });
                }
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes mSimpleLiveListener so the window can reach the listener overrides
                // defined further down.
                new RoomCloseWindow(AudienceActivity.this, findViewById(R.id.backBtn), false, mSimpleLiveListener);
            }
        });
        findViewById(R.id.turnViewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTurnPopWindow(null);
            }
        });
        findViewById(R.id.redPacketLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRedPacketPopWindow();
            }
        });

    }


    @Override
    protected void updateEnterRoomView() {
        super.updateEnterRoomView();
        // If the member is already CONNECTED, its audio comes over the RTC channel and the pull
        // player is released. In every other state the room's pull stream is opened.
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        if (micState == MicStateEnum.CONNECTED.getValue()) {
            releaseVideoPlayer();
        } else {
            initVideoPlayer();
        }

        updateApplyMic();

        // The notice text is added only when the message list is empty, so calling this again does
        // not repeat it.
        if (chatRoomNormalMsgAdapter.getItemCount() == 0) {
            chatRoomNormalMsgAdapter.textMsg("我们提倡绿色聊天，严禁涉政、涉恐、涉群体性事件、涉黄等内容。");
        }
    }


    @Override
    protected void audienceApplyMic() {
        // Writes WAITING and sends it. The callback ignores the result code: it refreshes the
        // button, sends the apply message with this member's account, nick and avatar, and adds
        // the same entry to the local list.
        Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
        extension.put("state", MicStateEnum.WAITING.getValue());
        MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, new RequestCallbackWrapper<Object>() {
            @Override
            public void onResult(int code, Object o, Throwable throwable) {
                updateApplyMic();
                // 发送申请连麦消息
                MicHelper.getInstance().sendApplyMicMsg(roomInfoXinYue.getRoomId(), enterChatRoomResultData.getMember().getAccount(), enterChatRoomResultData.getMember().getNick(), enterChatRoomResultData.getMember().getAvatar());
                // 更新申请连麦列表
                chatRoomNormalMsgAdapter
                        .applyMic(enterChatRoomResultData.getMember().getAccount(), enterChatRoomResultData.getMember().getNick(), enterChatRoomResultData.getMember().getAvatar());
            }
        });

    }

    /**
     * CONNECTED hides the button. WAITING shows it unselected. NONE and any unrecognised value
     * show it selected. The mic voice view is refreshed after each case.
     */
    private void updateApplyMic() {
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        if (micState == MicStateEnum.CONNECTED.getValue()) {
            apply_mic_btn.setVisibility(View.GONE);
        } else if (micState == MicStateEnum.WAITING.getValue()) {
            apply_mic_btn.setVisibility(View.VISIBLE);
            apply_mic_btn.setSelected(false);
        } else {
            apply_mic_btn.setVisibility(View.VISIBLE);
            apply_mic_btn.setSelected(true);
        }
        updateMicVoiceView();
    }

    @Override
    protected void startConnectingMic() {
        // Asks for storage and audio permissions together. RxPermissions emits true only when both
        // are granted. On a refusal, a toast is shown and rejectMic goes to the room creator with
        // this user's nickname.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    if (granted) {
                        joinChannel();
                    } else {
                        ToastMsg.showErrorToast("您拒绝了访问音频，无法连麦！");
                        MicHelper.getInstance().rejectMic(roomInfoXinYue.getRoomId(), enterChatRoomResultData.getRoomInfo().getCreator(), userXinYue.getNickname());
                    }
                });
    }

    protected synchronized void joinChannel() {
        // Returns early when already CONNECTED, so a repeated start request does not enable RTC or
        // join the channel a second time.
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        if (micState == MicStateEnum.CONNECTED.getValue()) {
            return;
        }
        try {
            // Enables RTC and sets the session parameters before joining. An
            // IllegalArgumentException is only printed, so the join below still runs.
            AVChatManager.getInstance().enableRtc();

            AVChatParameters parameters = new AVChatParameters();
            // Turns speaker reports on, the proximity setting off and live mode on, and sets the
            // multi-mode user role to 0.
            parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
            parameters.setBoolean(AVChatParameters.KEY_AUDIO_CALL_PROXIMITY, false);
            parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
            parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
            AVChatManager.getInstance().setParameters(parameters);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Joins the channel named by the room's meeting name. Success releases the pull player,
        // and a failure does nothing. The CONNECTED state is written later, in onJoinedChannel.
        MicHelper.getInstance().joinChannel(roomInfoXinYue.getMeetingName(), new MicHelper.ChannelCallback() {
            @Override
            public void onJoinChannelSuccess() {
                releaseVideoPlayer();
            }

            @Override
            public void onJoinChannelFailed() {

            }
        });
    }

    private void releaseVideoPlayer() {
        NELivePlayerBiz.getInstance().release();
    }

    private void initVideoPlayer() {
        // Plays the RTMP pull URL from the room's channel info, which needs roomInfoXinYue to be
        // loaded.
        NELivePlayerBiz.getInstance().openVideo(roomInfoXinYue.getInfo().getChannel().getRtmpPullUrl());
    }


    @Override
    protected void startDisConnectingMic() {
        // Resets the state to NONE and lipoOnVoiceTime to 0. Whatever the result code, the
        // callback then leaves the channel, restarts the player by release then open, and
        // refreshes the button.
        Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
        extension.put("state", MicStateEnum.NONE.getValue());
        extension.put("lipoOnVoiceTime", 0L);

        MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, new RequestCallbackWrapper<Object>() {
            @Override
            public void onResult(int i, Object o, Throwable throwable) {
                MicHelper.getInstance().leaveChannel(roomInfoXinYue.getMeetingName());
                NELivePlayerBiz.getInstance().release();
                NELivePlayerBiz.getInstance().openVideo(roomInfoXinYue.getInfo().getChannel().getRtmpPullUrl());
                updateApplyMic();
            }
        });
    }


    @Override
    protected void updateBackgroundImg(String url) {
        // Stores the new URL on the room model first, so the background load reads the updated
        // value.
        roomInfoXinYue.getInfo().setBackgroundImg(url);
        loadBgImg(roomInfoXinYue.getInfo().getBackgroundImg());
    }

    @Override
    public void updateRoomName(String name) {
        // A null or empty name is ignored and the current name stays.
        if (EmptyUtils.isEmpty(name)) {
            return;
        }
        roomInfoXinYue.setName(name);
        updateUseInfoView();
    }

    @Override
    public void updateRoomCover(String coverImg) {
        // A null or empty cover is ignored and the current cover stays.
        if (EmptyUtils.isEmpty(coverImg)) {
            return;
        }
        roomInfoXinYue.setCoverPictureUrl(coverImg);
        updateUseInfoView();
    }

    @Override
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
        // Skips updates with no "type" key. The value is cast to Integer, and only NOT_ONLINE
        // makes this member leave the mic, while other types are ignored.
        if (extension == null || extension.get("type") == null) {
            return;
        }
        LiveType liveType = LiveType.typeOfValue((Integer) extension.get("type"));
        if (liveType == LiveType.NOT_ONLINE) {
            startDisConnectingMic();
        }
    }


    /**
     * 回调接口
     */
    private SimpleLiveListener mSimpleLiveListener = new SimpleLiveListener() {
        @Override
        public void retractRoom() {
            super.retractRoom();
            // Goes through onBackPressed, so an open overlay is closed before the screen itself.
            onBackPressed();
        }

        @Override
        public void closeRoom() {
            super.closeRoom();
            // Closing the room finishes the screen through handFinish and skips the overlay check.
            handFinish();
        }

        @Override
        public void reportRoom() {
            super.reportRoom();
            ARouterHelper.UserReportActivity(roomInfoXinYue.getUserSnapshot().getId(), "ChatRoom");
        }

        @Override
        public void share(int platformType) {
            // Platform type 4 shares inside the app to a contact, using an attachment with the
            // cover, room id and owner nickname. Every other type goes to PluginShare with a link
            // built by appending the id, so id 123 gives getChatRoomShareUrl() + "123".
            if (platformType == 4) {
                RoomShareAttachment roomShareAttachment = new RoomShareAttachment();
                roomShareAttachment.setAvatarUrl(roomInfoXinYue.getCoverPictureUrl());
                roomShareAttachment.setId(audioLiveRoomId);
                roomShareAttachment.setNickName(roomInfoXinYue.getUserSnapshot().getNickname());
                ARouterHelper.FriendsContactActivity("聊天室分享", roomShareAttachment);
            } else {
                PluginShare.getInstance().share(platformType, "邀请你加入" + roomInfoXinYue.getUserSnapshot().getNickname() + "的聊天室", roomInfoXinYue.getName(), ApiHelper.getChatRoomShareUrl() + audioLiveRoomId, roomInfoXinYue.getCoverPictureUrl());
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

        @Override
        public void addBottomMessage() {
            // Adds a banner entry to the bottom list; clickOnBottomMessage scrolls the message
            // list to the end.
            chatRoomBottomMsgAdapter.addData(new ChatRoomBottomMessageModel("底部有新消息"));
        }

        @Override
        public void showTurnPopWindow() {
            AudienceActivity.this.showTurnPopWindow(null);
        }

        @Override
        public void showRedPacketPopWindow() {
            super.showRedPacketPopWindow();
            // Runs the listener's base behaviour and then opens the activity's red packet window.
            AudienceActivity.this.showRedPacketPopWindow();
        }

    };


    /**
     * 注册音视频回调
     */
    private void registerAudienceObservers(boolean register) {
        // The same call registers or unregisters this activity as the AV chat state observer,
        // depending on the flag.
        AVChatManager.getInstance().observeAVChatState(this, register);
    }

    /**
     * The empty overrides below satisfy the observer interface, and the events they receive are
     * ignored.
     */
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

    @Override
    public void onAudioMixingProgressUpdated(long l, long l1) {

    }

    @Override
    public void onAudioMixingEvent(int i) {

    }

    @Override
    public void onAudioEffectPreload(int i, int i1) {

    }

    @Override
    public void onAudioEffectPlayEvent(int i, int i1) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
    }

    @Override
    public void onVideoFpsReported(String account, int value) {

    }

    @Override
    public void onLeaveChannel() {
    }


    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i2) {
        // Only code 200 is handled. Other codes leave the state unchanged.
        if (code == 200) {
            if (micAndAudienceUserAdapter != null) {
                // Applies the mic limit. With 5 already on the mic, 5 + 1 = 6 is allowed, but with
                // 6 the total would be 7, so this user backs out. A null adapter skips the check.
                if (micAndAudienceUserAdapter.getMicItemCount() + 1 > 6) {//停止连麦
                    ToastMsg.showInfoToast("连麦数达到上限...");
                    startDisConnectingMic();
                    return;
                }
            }
            AVChatManager.getInstance().setSpeaker(true);

            // Writes CONNECTED, the join time and lipoCloseVoice false. If the server rejects the
            // update, the user is taken off the mic again so local and server state stay matched.
            Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
            extension.put("state", MicStateEnum.CONNECTED.getValue());
            extension.put("lipoOnVoiceTime", System.currentTimeMillis());
            extension.put("lipoCloseVoice", false);
            MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, new RequestCallbackWrapper<Object>() {
                @Override
                public void onResult(int code, Object o, Throwable throwable) {
                    if (code == ResponseCode.RES_SUCCESS) {
                        updateApplyMic();
                    } else {
                        ToastMsg.showInfoToast("网络异常,需重新申请上麦...");
                        startDisConnectingMic();
                    }
                }
            });

        }
    }


    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
        // If the creator leaves, this user leaves the channel too. If the account matches the
        // stored KEY_NIM_ACCOUNT, the pull player is reopened.
        if (account.equals(enterChatRoomResultData.getRoomInfo().getCreator())) {
            MicHelper.getInstance().leaveChannel(roomInfoXinYue.getMeetingName());
        } else if (account.equals(SPUtils.getInstance().getString("KEY_NIM_ACCOUNT"))) {
            initVideoPlayer();
        }
    }

    @Override
    public void onProtocolIncompatible(int i) {

    }

    @Override
    public void onDisconnectServer(int i) {

    }


    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }


    @Override
    public void onCallEstablished() {
        // Turns the audience role off once the call is established, which lets this connected
        // member take part as a speaker.
        AVChatManager.getInstance().enableAudienceRole(false);
    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }


    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> available, boolean speakerMuteModeEnabled) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }


    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {
    }

    @Override
    public void onLiveEvent(int event) {

    }


    /**
     * Delivered on the main thread, so each case can touch views and the dialog container
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "LIVE_DOWN_MIC"://麦上用户自己选择下麦
                // Leaving the mic is blocked while a guess game is running and this member's
                // lipoGuessGameStatus is not 0. A missing key reads as 0 and allows leaving.
                int gameStatus = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoGuessGameStatus", 0);
                RoomGameStartModel playingGameByGuess = roomInfoXinYue.getPlayingGameByGuess();
                if (playingGameByGuess != null && gameStatus != 0) {
                    ToastMsg.showInfoToast("正在游戏中，不能下麦哦");
                    break;
                }
                startDisConnectingMic();
                break;
            case "LIVE_REPORT_USER":
                if (event.getMessage() instanceof ChatRoomMember) {
                    ChatRoomMember member = (ChatRoomMember) event.getMessage();
                    // Reports the member by its lipoId, which is -1 when the key is missing.
                    ARouterHelper.UserReportActivity(ParseUtils.getInstance().parse(member.getExtension(), "lipoId", -1), "UserProfile");
                }
                break;
            case "LIVE_CONTACT_AUDIENCE":
                if (event.getMessage() instanceof ChatRoomMember) {
                    sendAiTeMessage((ChatRoomMember) event.getMessage());
                }
                break;
            case "SEND_GIFT":
                if (event.getMessage() instanceof ChatRoomMember) {
                    // Wraps the single member in a list and deep-clones it for the gift window.
                    // The window goes into the dialog container, so back press closes it.
                    List<ChatRoomMember> members = new ArrayList<>();
                    members.add((ChatRoomMember) event.getMessage());
                    RoomGiftWindow roomGiftWindow = new RoomGiftWindow(this);
                    roomGiftWindow.init(CloneUtils.deepCloneList(members, ChatRoomMember.class), false, enterChatRoomResultData.getMember());
                    mDialogWindowContainer.addView(roomGiftWindow);
                }
                break;
            case "TURN_POPWINDOW_DISMISS":
            // Both dismiss events refresh the game views after the popup closes.
            case "RED_PACKET_POPWINDOW_DISMISS":
                updateGameViews();
                break;
            case "SendGiftAction":
                if (event.getMessage() instanceof LipoGiftModel) {
                    LipoGiftModel gift = (LipoGiftModel) event.getMessage();
                    sendGiftMessage(gift);//发布礼物消息
                }
                break;
            case "KEY_USER_MODEL_MIME_CHANGE"://更改最新的用户信息
                updateUseInfo();
                break;
        }
    }


    @Override
    protected void networkReconnection() {
        super.networkReconnection();
        // Does nothing before the room has been entered. If the member is not on the mic, the pull
        // player is restarted after reconnecting, and a connected member is left alone.
        if (EmptyUtils.isEmpty(enterChatRoomResultData)) {
            return;
        }
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        if (micState != MicStateEnum.CONNECTED.getValue()) {
            releaseVideoPlayer();
            initVideoPlayer();
        }
    }

    @Override
    protected void telephoneHangup() {
        super.telephoneHangup();
        if (EmptyUtils.isEmpty(enterChatRoomResultData)) {
            return;
        }
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        // After a phone call ends, a member not on the mic gets the stream back. A connected
        // member is unmuted unless lipoCloseVoice is true, and a missing key reads as false.
        if (micState != MicStateEnum.CONNECTED.getValue()) {//未在麦上,直接播放视频
            initVideoPlayer();
        } else {
            boolean closeVoice = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoCloseVoice", false);
            if (!closeVoice) {
                AVChatManager.getInstance().setMicrophoneMute(false);
            }
        }
    }

    @Override
    protected void telephoneReceive() {
        super.telephoneReceive();
        if (EmptyUtils.isEmpty(enterChatRoomResultData)) {
            return;
        }
        int micState = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        // When a call comes in, a member not on the mic has the player stopped. A connected member
        // has the mic muted, which telephoneHangup later reverses.
        if (micState != MicStateEnum.CONNECTED.getValue()) {//未在麦上,关闭视频
            releaseVideoPlayer();
        } else {
            if (!AVChatManager.getInstance().isMicrophoneMute()) {
                AVChatManager.getInstance().setMicrophoneMute(true);
            }
        }
    }
}
