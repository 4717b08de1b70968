/*
 * Runs an audio live room screen: it makes the window fullscreen and keeps the screen on,
 * registers NIM chat-room observers, custom-notification observers and a connectivity/phone-state
 * receiver, and loads the cached user profile. checkChatRoomExist either reuses the room model and
 * NIM enter result kept in ChatRoomBiz, or joins from scratch through initData (server come-in
 * call, room query, then NIM enterChatRoomEx). Once joined, updateEnterRoomView binds room ids
 * into the adapters, replays cached messages and refreshes the online count, owner header and
 * member strip. Incoming room messages are dispatched by attachment type into game state on
 * roomInfoXinYue, gift animations, member lists and the public screen, while many steps are empty
 * or abstract hooks for the host and audience subclasses. findViews must run before entry or
 * incoming messages, because it creates the adapters they use.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.MicHelper;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.constant.PushMicNotificationType;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.attachment.ChatRoomInfoChangeAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DoodleResultAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DoodleUpdateAttachment;
import com.dorvator.chat.commonlibs.model.attachment.GiftAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RedPacketOverAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ReportSpeakerAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameEndAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameStartAttachment;
import com.dorvator.chat.commonlibs.model.attachment.SendGiftAnimAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TurntableGameResultAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseDataIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.GameDetailModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RespTurntableGameResultModel;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomBottomMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.NormalMsgItemEntity;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.NetworkUtils;
import com.dorvator.chat.commonlibs.utilcode.util.PermissionUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ThreadUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.FloatWindowView;
import com.dorvator.chat.commonlibs.view.MSVGAImageView;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastLottie;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.ChatRoomBottomMsgAdapter;
import com.dorvator.chat.imentertainment.adapter.ChatRoomNormalGiftAdapter;
import com.dorvator.chat.imentertainment.adapter.ChatRoomNormalMsgAdapter;
import com.dorvator.chat.imentertainment.adapter.MicAndAudienceUserAdapter;
import com.dorvator.chat.imentertainment.popwindow.RoomGiftWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomMemberAndMicApplyWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomShareWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomTurnWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播Activity父类 初始化
 */
public abstract class LivePlayerBaseActivity extends BaseActivity implements AVChatStateObserver {

    public static final String TAG = LivePlayerBaseActivity.class.getSimpleName();

    /**
     * Action keys exposed for other components, each equal to its own name.
     */
    public static final String SEND_GIFT = "SEND_GIFT";
    public static final String UPDATE_CHAT_ROOM_NAME = "UPDATE_CHAT_ROOM_NAME";
    public static final String UPDATE_CHAT_ROOM_PRIVATE = "UPDATE_CHAT_ROOM_PRIVATE";

    public static final String UPDATE_BG_IMG = "UPDATE_BG_IMG";
    public static final String UPDATE_COVER_IMG = "UPDATE_COVER_IMG";

    public static final String TURN_POPWINDOW_DISMISS = "TURN_POPWINDOW_DISMISS";
    public static final String RED_PACKET_POPWINDOW_DISMISS = "RED_PACKET_POPWINDOW_DISMISS";
    public static final String LUCKY_TURN_TABLE_CLOSE = "LUCKY_TURN_TABLE_CLOSE";

    /**
     * Server-side room model. It is set by checkChatRoomExist or by the room query in initData,
     * and the message observer mutates its playing-game state (turntable, red packet, guess,
     * video, other) as start and end attachments arrive.
     */
    protected AudioLiveRoom roomInfoXinYue;
    /**
     * NIM enter result. Its member extension map is this user's local copy of mic and game state
     * ("state", "lipoCloseVoice", "lipoGuessGameStatus"). Handlers edit it in place and then push
     * it with MicHelper.updateMyRoleMember. Until it is set, the message observer and several
     * click handlers ignore input.
     */
    protected EnterChatRoomResultData enterChatRoomResultData;
    /**
     * Profile read from SPUtils under KEY_USER_MODEL_MIME in onCreate and read again in
     * updateUseInfo. It supplies the nickname, avatar, id, gender and VIP fields used when sending
     * gifts and rejecting mic invites.
     */
    protected UserModel userXinYue;
    /**
     * Horizontal strip of mic holders and audience, created in findMicAndAudienceViews;
     * member-in/exit and role-update notifications edit it directly.
     */
    protected MicAndAudienceUserAdapter micAndAudienceUserAdapter;

    /**
     * Public-screen, @-notice and gift-strip adapters, created by findNormalMessageView,
     * findAntiMessageView and findNormalGiftView respectively.
     */
    protected ChatRoomNormalMsgAdapter chatRoomNormalMsgAdapter;
    protected ChatRoomBottomMsgAdapter chatRoomBottomMsgAdapter;
    protected ChatRoomNormalGiftAdapter chatRoomNormalGiftAdapter;

    /**
     * Parent view that RoomGiftWindow instances are added into as children when the gift button is
     * pressed.
     */
    protected FrameLayout mDialogWindowContainer;

    /**
     * Plays the animation script of any gift whose sell price is 500 or more, both for received
     * gifts and for gifts this user sends.
     */
    private MSVGAImageView mMSVGAImageView;

    /**
     * Mute toggle: shown only while the member state is CONNECTED (see updateMicVoiceView), and
     * its selected state means the microphone is muted.
     */
    protected ImageView voice_btn;
    protected TextView onlineCountText;

    /**
     * Sets up the window, observers and user before any room data exists; the room itself is
     * joined later through checkChatRoomExist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills any ARouter-injected fields of the concrete subclass before they are read by the
        // abstract getters.
        ARouter.getInstance().inject(this);

        //没有标题栏 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //不许休眠 长亮
        setContentView(getActivityLayout());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Schedules removal of any floating room window now that the full screen is showing.
        pastIntent(false);

        // Registered here and unregistered in onDestroy with the same observer and receiver
        // instances; the two calls must stay paired.
        registerObservers(true);

        // Baseline connectivity so the receiver can detect an offline-to-online transition rather
        // than reacting to every connectivity broadcast.
        availableByPing = NetworkUtils.isConnected();

        userXinYue = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
    }

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int getActivityLayout();
    /**
     * Server-side live room id used for API calls, the heartbeat, the float window and user
     * extensions; it is distinct from the NIM room id returned by roomInfoXinYue.getRoomId().
     */
    protected abstract long getAudioLiveRoomId();
    /**
     * True for the host's screen. It changes the extension sent on entry, the adapters' behaviour,
     * the popup windows and whether the doodle start button is refreshed.
     */
    protected abstract boolean isMasterActivity();

    /**
     * Hooks driven by the message observer: doodle updates, any game-state change, a turntable
     * result with its fetched game detail, a red packet start, the host's doodle player count, and
     * the end of a video game.
     */
    protected abstract void reqDoodleGameDetail();
    protected abstract void updateGameViews();
    protected abstract void showTurnPopWindow(RespTurntableGameResultModel turnTableModel,GameDetailModel gameDetailModel);
    protected abstract void showRedPacketPopWindow();
    protected abstract void updateDoodleStartBtn(int count);
    protected abstract void releaseAllVideos();

    /**
     * While true, kickOutObserver neither toasts nor calls handFinish when a kick-out event
     * arrives.
     */
    protected boolean masterHandCloseRoom;

    /**
     * Reuses the room model and NIM enter result kept in ChatRoomBiz's data map under these two
     * keys, skipping both the server call and the NIM join, but only when both entries are present
     * with the right types; any other case falls through to a full join in initData.
     */
    protected void checkChatRoomExist(){
        if (ChatRoomBiz.getInstance().getChatRoomData().get("KEY_ROOM_INFO_XIN_YUE") instanceof AudioLiveRoom &&
                ChatRoomBiz.getInstance().getChatRoomData().get("KEY_CHAT_ROOM_RESULT_DATA") instanceof EnterChatRoomResultData
        ) {

            roomInfoXinYue = (AudioLiveRoom) ChatRoomBiz.getInstance().getChatRoomData().get("KEY_ROOM_INFO_XIN_YUE");
            enterChatRoomResultData = (EnterChatRoomResultData) ChatRoomBiz.getInstance().getChatRoomData().get("KEY_CHAT_ROOM_RESULT_DATA");

            updateEnterRoomView();

        }else {
            initData();
        }
    }

    /**
     * 获取房间信息
     */
    private void initData() {
        // Joins in three chained asynchronous steps: the server come-in call, the room query, then
        // the NIM chat-room entry. Each failure closes the loading toast, shows its own error and
        // leaves through handFinish. On success the loading toast stays open until
        // enterChatRoomSuccess runs, so overrides of that method must still close it.
        ToastLoading.showActivityLoading(false);
        // The Integer result of the come-in call is ignored; only its success gates the room
        // query.
        ApiHelper.post().liveComeIn(new ReqBaseDataIDModel(getAudioLiveRoomId()))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        // 调用成功，获取房间信息
                        ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(getAudioLiveRoomId()))
                                .compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this))
                                .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                                    @Override
                                    public void onSuccess(AudioLiveRoom liveRoomModel) {
                                        super.onSuccess(liveRoomModel);
                                        roomInfoXinYue = liveRoomModel;

                                        // Handed to ChatRoomBiz before joining, so other
                                        // components can read the room while the NIM entry is
                                        // still pending.
                                        ChatRoomBiz.getInstance().setAudioLiveRoom(roomInfoXinYue);

                                        // 获取房间云信数据，用于进入聊天室
                                        EnterChatRoomData enterData = ChatRoomBiz.getInstance().getEnterRoomData(liveRoomModel.getInfo().getChatRoom().getRid()+"", roomInfoXinYue.getMeetingName(),getAudioLiveRoomId());

                                        // 判断，如果当前用户为房主，将用户角色信息和自定义扩展信息放入保存进入聊天室时的扩展字段
                                        if (isMasterActivity()) {
                                            // 用户麦位状态
                                            enterData.getExtension().put("state",MicStateEnum.CONNECTED.getValue());
                                            // 上麦时间
                                            enterData.getExtension().put("lipoOnVoiceTime", System.currentTimeMillis());
                                            // 是否关闭麦克风
                                            enterData.getExtension().put("lipoCloseVoice", false);

                                        }

                                        // 调用进入聊天室函数
                                        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(enterData, 3).setCallback(new RequestCallbackWrapper<EnterChatRoomResultData>() {
                                            // A success result is stored before
                                            // enterChatRoomSuccess runs, because subclasses read
                                            // enterChatRoomResultData there. Any other code aborts
                                            // the screen.
                                            @Override
                                            public void onResult(int code, EnterChatRoomResultData result, Throwable exception) {
                                                if (code == ResponseCode.RES_SUCCESS) {

                                                    //进入成功 会话窗口就绪
                                                    enterChatRoomResultData = result;
                                                    enterChatRoomSuccess();
                                                } else {
                                                    ToastLoading.closeActivityLoading();
                                                    ToastMsg.showErrorToast("加入聊天室失败");
                                                    handFinish();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMsg) {
                                        ToastLoading.closeActivityLoading();
                                        ToastMsg.showErrorToast("查询聊天室信息失败");
                                        handFinish();
                                    }
                                });

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showErrorToast("进入聊天室失败");
                        handFinish();
                    }
                });
    }

    /**
     * 进入聊天室成功
     */
    protected void enterChatRoomSuccess(){
        // Default success step; subclasses that override it continue room setup and must keep
        // closing the loading toast.
        ToastLoading.closeActivityLoading();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new launch data, and the float window
        // is scheduled for removal again because the screen is being brought back to the front.
        super.onNewIntent(intent);
        setIntent(intent);
        pastIntent(true);
    }

    @Override
    protected void onDestroy() {
        // Observers are unregistered and the member cache cleared before super.onDestroy. The
        // doodle game exit is fire-and-forget, since no callback is passed.
        registerObservers(false);
        ChatRoomDataManager.getInstance().clear();
        leaveBoodleGameWrap(null);
        super.onDestroy();
    }

    /**
     * Leaves the doodle guessing game if a participation id was stored. The id is read with a
     * default of -1 and removed before the request, so it is never retried even when the exit call
     * fails. Only positive ids call exitGame; for example, a missing key gives -1, skips the
     * request, and the callback receives 0 right away. With an id, the callback receives 0 from
     * onFinish.
     */
    protected void leaveBoodleGameWrap(ResultCallback<Integer> resultCallback) {
        //本地是否有你画我猜游戏参与记录，若有则参与退出
        int drawerParticipationId = SPUtils.getInstance().getInt("KEY_DRAWER_PARTICIPATION_ID", -1);
        SPUtils.getInstance().remove("KEY_DRAWER_PARTICIPATION_ID");
        if (drawerParticipationId > 0) {
            ApiHelper.post().exitGame(new ReqBaseDataIDModel(drawerParticipationId))
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<Integer>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (resultCallback != null) {
                                resultCallback.onResult(0);
                            }
                        }
                    });
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(0);
            }

        }
    }


    /**
     * After 200 ms on the activity handler, destroys any floating room window; the boolean
     * argument does not change the behaviour.
     */
    private void pastIntent(boolean onNewIntent) {
        //延迟销毁悬浮窗
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FloatWindowView.destroy();
            }
        },200);
    }

    /**
     * Reloads the stored profile and writes the nickname and avatar into this member's NIM
     * extension, then pushes it so other members see the change. It does nothing until the room is
     * joined. Only the room creator also updates the room snapshot avatar and redraws the owner
     * header.
     */
    protected void updateUseInfo() {
        userXinYue = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME",UserModel.class);
        if (EmptyUtils.isNotEmpty(enterChatRoomResultData)){
            Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
            extension.put("lipoName", userXinYue.getNickname());
            extension.put("lipoAvatar", userXinYue.getAvatarUrl());
            MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(),extension,null);
            if (enterChatRoomResultData.getMember().getMemberType() == MemberType.CREATOR) {
                roomInfoXinYue.getUserSnapshot().setAvatarUrl(userXinYue.getAvatarUrl());
                updateUseInfoView();
            }
        }
    }

    /**
     * Last known connectivity state, written by the receiver after every connectivity broadcast.
     */
    protected boolean availableByPing;

    /**
     * The same observer instances are passed for registering and unregistering, because the NIM
     * service matches them by identity. The receiver is registered on the application context, so
     * it would outlive the activity unless the unregister branch runs.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);

        if (register) {
            IntentFilter intentFilter = new IntentFilter();
            //网络变化
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            //手机通话
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            Utils.getApp().registerReceiver(mReceiver, intentFilter);
        } else {
            if (mReceiver != null) {
                Utils.getApp().unregisterReceiver(mReceiver);
            }
        }
    }

    /**
     * Starts an @-mention: the input shows the formatted prefix with the member's lipoName, and
     * the member is kept as a view tag so the send step can attach mention data.
     */
    protected void sendAiTeMessage(ChatRoomMember member) {
        String nickName = ParseUtils.getInstance().parse(member.getExtension(),"lipoName","");
        TextView input_btn = findViewById(R.id.input_btn);
        input_btn.setText(ResUtil.getString(R.string.anti_message_pre,nickName));
        input_btn.setTag(R.id.room_ai_te_member ,member);
        startInputActivity();
    }

    /**
     * Opens the text input activity with request code 20, which onActivityResult matches. Text
     * equal to the idle hint (compared case-insensitively) is passed as empty.
     */
    protected void startInputActivity() {
        final TextView input_btn = findViewById(R.id.input_btn);
        String tempString = input_btn.getText().toString().trim();
        if (ResUtil.getString(R.string.live_hint_speaking_like).equalsIgnoreCase(tempString)) {
            tempString = "";
        }
        InputActivity.start(this, tempString, 20, new InputActivity.InputActivityProxy() {

            @Override
            public void onSendMessage(String text) {
                // Empty text is rejected with a toast and nothing is sent.
                if (TextUtils.isEmpty(text)) {
                    ToastMsg.showErrorToast("不要输入空消息！");
                } else {
                    IMMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfoXinYue.getRoomId(), text);

                    // Mention data is attached only if a member is tagged and the text still
                    // begins with "@" plus that member's nickname. For example, with nickname Bob,
                    // "@Bob hi" carries lipoAccount and lipoAnti=true, while "hi Bob" after
                    // editing is sent as a plain message.
                    if (input_btn.getTag(R.id.room_ai_te_member) instanceof ChatRoomMember) {
                        ChatRoomMember member = (ChatRoomMember) input_btn.getTag(R.id.room_ai_te_member);
                        String nickName = ParseUtils.getInstance().parse(member.getExtension(),"lipoName","");
                        if (text.startsWith("@" + nickName)){
                            Map<String,Object> map = new HashMap<>();
                            map.put("lipoAccount",member.getAccount());
                            map.put("lipoAnti",true);
                            message.setRemoteExtension(map);
                        }
                    }

                    // Sends through NIM, then echoes the text into the public screen locally and
                    // resets the input to the idle hint. The mention tag is cleared only in
                    // onActivityResult.
                    NIMClient.getService(ChatRoomService.class).sendMessage((ChatRoomMessage) message, true);
                    chatRoomNormalMsgAdapter.onIncomingMessage(message.getFromAccount(),message.getContent());
                    TextView textView = findViewById(R.id.input_btn);
                    textView.setText(ResUtil.getString(R.string.live_hint_speaking_like));
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 is the request code used by startInputActivity. The mention tag is cleared and
        // the returned text is rendered with emoji into the input view.
        if (resultCode == RESULT_OK && requestCode == 20) {
            String text = data.getStringExtra(Config.INTENT_DATA);
            TextView textView = findViewById(R.id.input_btn);
            textView.setTag(R.id.room_ai_te_member,null);
            if (EmptyUtils.isNotEmpty(text)) {
                MoonUtil.identifyFaceExpression(this, textView, text, 0);
            }
        }
    }

    /**
     * 接收聊天室消息
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        // Ignores empty batches and every message that arrives before the room is joined. Each
        // message is dispatched by attachment type, then always added to the public screen, then
        // checked for an @-mention of this user.
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty() || EmptyUtils.isEmpty(enterChatRoomResultData)) {
                return;
            }
            for (ChatRoomMessage message : messages) {
                // Lottie toast animations play for every gift-animation attachment.
                if (message.getAttachment() instanceof SendGiftAnimAttachment) {
                    SendGiftAnimAttachment attachment = (SendGiftAnimAttachment) message.getAttachment();
                    ToastLottie.showToast(attachment.getGiftTypeAnim());
                }else if (message.getAttachment() instanceof ReportSpeakerAttachment){
                    // Speaker energy reports drive the volume ripple on the mic strip, but only
                    // once that adapter exists.
                    ReportSpeakerAttachment attachment = (ReportSpeakerAttachment) message.getAttachment();
                    Map<String, Integer> speakers = attachment.getSpeakers();
                    int mixedEnergy = attachment.getMixedEnergyInt();
                    if (micAndAudienceUserAdapter != null){
                        micAndAudienceUserAdapter.playVolumeDiffuseAnim(speakers,mixedEnergy);
                    }
                } else if (message.getAttachment() instanceof DoodleResultAttachment) {
                    //涂鸦结果消息只加入公屏
                } else if (message.getAttachment() instanceof RedPacketOverAttachment) {
                    roomInfoXinYue.clearPlayingGameByRed();
                    updateGameViews();
                } else if (message.getAttachment() instanceof ChatRoomInfoChangeAttachment) {
                    ChatRoomInfoChangeAttachment infoChangeAttachment = (ChatRoomInfoChangeAttachment) message.getAttachment();
                    if (EmptyUtils.isNotEmpty(infoChangeAttachment.getUrl())) {
                        updateBackgroundImg(infoChangeAttachment.getUrl());
                    }
                    if(EmptyUtils.isNotEmpty(infoChangeAttachment.getChatRoomName())){
                        updateRoomName(infoChangeAttachment.getChatRoomName());
                    }
                    if (EmptyUtils.isNotEmpty(infoChangeAttachment.getChatRoomCoverUrl())) {
                        updateRoomCover(infoChangeAttachment.getChatRoomCoverUrl());
                    }
                } else if (message.getAttachment() instanceof RoomGameStartAttachment) {
                    RoomGameStartAttachment roomGameStartAttachment = (RoomGameStartAttachment) message.getAttachment();
                    RoomGameStartModel gameModel = roomGameStartAttachment.getRoomGameStartModel();
                    if (gameModel.getType().equalsIgnoreCase("LuckyTurntable")) {
                        roomInfoXinYue.addPlayingGameByTurn(gameModel);
                        updateGameViews();
                    } else if (gameModel.getType().equalsIgnoreCase("RedPacket")) {
                        roomInfoXinYue.addPlayingGameByRed(gameModel);
                        showRedPacketPopWindow();
                    } else if (gameModel.getType().equalsIgnoreCase("WhiteBoardGuess")) {
                        roomInfoXinYue.addPlayingGameByGuess(gameModel);
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateGameViews();
                            }
                        },200);
                    } else if(gameModel.getType().equalsIgnoreCase("Video")){
                        roomInfoXinYue.addPlayingGameByVideo(gameModel);
                        updateGameViews();
                    }else {
                        roomInfoXinYue.addPlayingGame(gameModel);
                        updateGameViews();
                    }
                } else if (message.getAttachment() instanceof RoomGameEndAttachment) {
                    RoomGameEndAttachment roomGameEndAttachment = (RoomGameEndAttachment) message.getAttachment();
                    if (roomGameEndAttachment.getRoomGameEndModel().getType().equalsIgnoreCase("LuckyTurntable")) {
                        roomInfoXinYue.clearPlayingGameByTurn();
                        updateGameViews();
                    } else if (roomGameEndAttachment.getRoomGameEndModel().getType().equalsIgnoreCase("WhiteBoardGuess")) {
                        roomInfoXinYue.clearPlayingGameByGuess();
                        updateGameViews();
                        int gameStatus = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoGuessGameStatus", 0);
                        if (gameStatus > 0) {
                            Map<String, Object> extension1 = enterChatRoomResultData.getMember().getExtension();
                            extension1.put("lipoGuessGameStatus", 0);
                            extension1.put("lipoGuessResult", null);
                            MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension1, null);
                        }
                    }else if(roomGameEndAttachment.getRoomGameEndModel().getType().equalsIgnoreCase("Video")){
                        roomInfoXinYue.clearPlayingGameByVideo();
                        updateGameViews();
                        releaseAllVideos();
                    }
                } else if (message.getAttachment() instanceof TurntableGameResultAttachment) {
                    TurntableGameResultAttachment gameResultAttachment = (TurntableGameResultAttachment) message.getAttachment();
                    RespTurntableGameResultModel turntableGameResultModel = gameResultAttachment.getTurntableGameResultModel();
                    if (EmptyUtils.isNotEmpty(turntableGameResultModel.getTitle())) {
                        ApiHelper.post().getGameDetail(new ReqBaseParamIDModel(Long.valueOf(roomInfoXinYue.getPlayingGameByTurn().getId()))).compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this)).subscribe(new RetrofitCallback<GameDetailModel>() {
                            @Override
                            public void onSuccess(GameDetailModel data) {
                                super.onSuccess(data);
                                showTurnPopWindow(turntableGameResultModel, data);
                                //延迟把转盘结果显示到公屏
                                Spanned gameResult = RoomTurnWindow.getSystemMessage(turntableGameResultModel, data);
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        chatRoomNormalMsgAdapter.textMsg(gameResult);
                                    }
                                },3500L);
                            }
                        });
                    }
                } else if(message.getAttachment() instanceof DoodleUpdateAttachment){
                    reqDoodleGameDetail();
                } else if (message.getAttachment() instanceof GiftAttachment) {
                    // Every gift is added to the gift strip, but only gifts with a sell price of
                    // 500 or more play the full animation; for example, a 499 gift appears in the
                    // strip only.
                    GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
                    chatRoomNormalGiftAdapter.addGiftMessage(giftAttachment.getGiftModel());
                    if (giftAttachment.getGiftModel().getSellPrice() >= 500){
                        mMSVGAImageView.startAnimatorData(giftAttachment.getGiftModel().getAnimationScript());
                    }
                } else if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                    // Only the first notification target is examined, and the room creator is
                    // skipped for join and leave events. A departing member is also dropped from
                    // the member cache, and updateOnlineCount(null) refreshes the count from the
                    // server.
                    if (notificationAttachment.getType() == NotificationType.ChatRoomMemberIn) {
                        if (!notificationAttachment.getTargets().get(0).equals(enterChatRoomResultData.getRoomInfo().getCreator())) {
                            String account = notificationAttachment.getTargets().get(0);
                            micAndAudienceUserAdapter.memberIn(roomInfoXinYue.getRoomId(),account);
                            updateOnlineCount(null);
                        }
                    } else if (notificationAttachment.getType() == NotificationType.ChatRoomMemberExit || notificationAttachment.getType() == NotificationType.ChatRoomMemberKicked) {
                        if (!notificationAttachment.getTargets().get(0).equals(enterChatRoomResultData.getRoomInfo().getCreator())){

                            micAndAudienceUserAdapter.memberExit(notificationAttachment.getTargets().get(0));
                            ChatRoomDataManager.getInstance().clearMemberByAccount(roomInfoXinYue.getRoomId(),notificationAttachment.getTargets().get(0));
                            updateOnlineCount(null);
                        }
                    } else if (notificationAttachment.getType() == NotificationType.ChatRoomInfoUpdated) {
                        // Room info updates are forwarded with their extension to the overridable
                        // onReceiveChatRoomInfoUpdate hook.
                        onReceiveChatRoomInfoUpdate(notificationAttachment.getExtension());
                    } else if (notificationAttachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                        // A role update refreshes that member in the strip. When the target is
                        // this user, the local extension is replaced so later reads, such as the
                        // mute toggle, see server state. The host's doodle start button is
                        // refreshed only during a guessing game.
                        micAndAudienceUserAdapter.notifyMemberExtension(notificationAttachment.getTargets().get(0),
                                notificationAttachment.getExtension());
                        if (notificationAttachment.getTargets().get(0).equalsIgnoreCase(enterChatRoomResultData.getMember().getAccount())) {
                            enterChatRoomResultData.getMember().setExtension(notificationAttachment.getExtension());
                        }

                        if (EmptyUtils.isNotEmpty(roomInfoXinYue.getPlayingGameByGuess()) && isMasterActivity()) {
                            updateDoodleStartBtn(micAndAudienceUserAdapter.getGameItemCount());
                        }
                    }

                }
                // Added for every message, including those already handled above.
                chatRoomNormalMsgAdapter.addMessage(message);

                //判断是否是@消息
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                String lipoAccount = ParseUtils.getInstance().parse(remoteExtension, "lipoAccount", "");
                boolean lipoAnti = ParseUtils.getInstance().parse(remoteExtension, "lipoAnti", false);
                if (lipoAnti && enterChatRoomResultData.getAccount().equalsIgnoreCase(lipoAccount)) {
                    ChatRoomMessageExtension roomMessageExtension = message.getChatRoomMessageExtension();
                    chatRoomBottomMsgAdapter.addData(new ChatRoomBottomMessageModel(enterChatRoomResultData.getAccount(),roomMessageExtension.getSenderNick() + "@了你", true));
                    chatRoomNormalMsgAdapter.addAntiAccountAndPosition(lipoAccount);
                }

            }
        }
    };

    /**
     * 房间信息变更
     */
    protected void onReceiveChatRoomInfoUpdate(Map<String, Object> extension) {
    }

    /**
     * 上麦排麦弹窗相关通知，只处理当前房间的通知
     */
    Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
        // The content is JSON carrying "roomid" and "command"; notifications for any other room
        // are dropped. A null or malformed content throws inside the try and is discarded
        // silently.
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (customNotification == null) {
                return;
            }
            final String content = customNotification.getContent();
            try {
                JSONObject json = JSON.parseObject(content);

                String fromRoomId = json.getString("roomid");
                if (!roomInfoXinYue.getRoomId().equals(fromRoomId)){
                    return;
                }

                // 获取消息指令
                final int command = json.getIntValue("command");
                // Commands map to the mic hooks. An invite asks the user first: accepting calls
                // startConnectingMic, while declining sends a rejection to the inviting account
                // with this user's nickname.
                if (command == PushMicNotificationType.CONNECTING_MIC.getValue()) {
                    startConnectingMic();
                }else if (command == PushMicNotificationType.INVITE_CONNECTING_MIC.getValue()) {
                    DialogPretty.getInstance().showAlertDialog("房主邀请你一起上麦", "接受", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startConnectingMic();
                        }
                    }, "暂不上麦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MicHelper.getInstance().rejectMic(roomInfoXinYue.getRoomId(), customNotification.getFromAccount(),userXinYue.getNickname());
                        }
                    });
                } else if (command == PushMicNotificationType.DISCONNECT_MIC.getValue()) {
                    startDisConnectingMic();
                }else if (command == PushMicNotificationType.REJECT_CONNECTING.getValue()) {
                    rejectConnecting(customNotification.getFromAccount());
                }
            } catch (Exception e) {
                //忽略无法处理的通知
            }
        }
    };

    /**
     * Empty mic hooks for subclasses: start or end mic connection, a rejected request from the
     * given account, and an audience request for the mic.
     */
    protected void startConnectingMic() {

    }

    protected void startDisConnectingMic() {
    }

    protected void rejectConnecting(String account) {

    }

    protected void audienceApplyMic(){

    }

    /**
     * 聊天室状态变更
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        // Only NET_BROKEN produces a toast; the other status branches do nothing. Order matters:
        // any status caught by wontAutoLogin never reaches the NET_BROKEN check.
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {

            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {
            } else if (chatRoomStatusChangeData.status.wontAutoLogin()) {
            } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                ToastMsg.showErrorToast(ResUtil.getString(R.string.net_broken));
            }
        }
    };

    /**
     * 进入聊天室 被踢原因
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        // Shows the kick-out reason and leaves the screen, unless the host closed the room.
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            if (!masterHandCloseRoom){
                ToastMsg.showErrorToast(reason2Str(chatRoomKickOutEvent.getReason()));
                handFinish();
            }
        }
    };

    /**
     * Maps each kick-out reason to a Chinese message; UNKNOWN and any reason without a case both
     * give the same default text.
     */
    public String reason2Str(ChatRoomKickOutEvent.ChatRoomKickOutReason kickOutReason) {
        switch (kickOutReason) {
            case UNKNOWN:
                return "未知错误";
            case CHAT_ROOM_INVALID:
                return "聊天室已经被解散";
            case KICK_OUT_BY_MANAGER:
                return "被管理员踢出";
            case KICK_OUT_BY_CONFLICT_LOGIN:
                return "被其他端踢出";
            case ILLEGAL_STAT:
                return "当前连接状态异常";
            case BE_BLACKLISTED:
                return "被加黑了";

        }
        return "未知错误";
    }

    /**
     * For connectivity changes, the room views are refreshed and networkReconnection runs only on
     * a transition from offline to online after the room is joined; for example, false then true
     * triggers it, while true then true does not. The local variable shadows the field, so the
     * field is written through the qualified this.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean availableByPing = NetworkUtils.isConnected();
                if (availableByPing && !LivePlayerBaseActivity.this.availableByPing && EmptyUtils.isNotEmpty(enterChatRoomResultData)) {
                    updateRoomViews(enterChatRoomResultData.getRoomInfo());
                    networkReconnection();
                }
                LivePlayerBaseActivity.this.availableByPing = availableByPing;
            } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (EmptyUtils.isNotEmpty(telephonyManager)) {
                    switch (telephonyManager.getCallState()) {
                        case TelephonyManager.CALL_STATE_RINGING:
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            telephoneReceive();
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                            telephoneHangup();
                            break;
                    }
                }
            }
        }
    };

    /**
     * Empty hooks for subclasses, reached from the receiver on reconnection and on phone call
     * state changes.
     */
    protected void networkReconnection(){
    }

    protected void telephoneHangup(){
    }

    protected void telephoneReceive(){
    }

    /**
     * With overlay permission, shows the float window and stores the room, the enter result and
     * the public-screen data in ChatRoomBiz so checkChatRoomExist can reuse them. It then calls
     * finish rather than handFinish, so the video plugin close step is skipped. Without permission
     * it only requests the permission and stays on screen.
     */
    @Override
    public void onBackPressed() {
        if (PermissionUtils.isGrantedDrawOverlays(this)){
            showFloatWindowView();
            //保存房间相关信息 下次进入直播界面方便使用
            ChatRoomBiz.getInstance().setChatRoomData(roomInfoXinYue, enterChatRoomResultData, chatRoomNormalMsgAdapter.getData());
            finish();
        }else {
            PermissionUtils.requestDrawOverlays(this, new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    ToastMsg.showOKToast("获取悬浮窗权限成功");
                }

                @Override
                public void onDenied() {
                    ToastMsg.showErrorToast("获取悬浮窗权限失败");
                }
            });
        }
    }

    /**
     * The float window needs overlay permission, a non-empty room id, a room model and its user
     * snapshot; otherwise a toast is shown instead.
     */
    protected void showFloatWindowView() {
        if (PermissionUtils.isGrantedDrawOverlays(this)&& EmptyUtils.isNotEmpty(getAudioLiveRoomId()) && EmptyUtils.isNotEmpty(roomInfoXinYue) && EmptyUtils.isNotEmpty(roomInfoXinYue.getUserSnapshot())) {
            FloatWindowView.showFloatWindowView(isMasterActivity(), getAudioLiveRoomId(), roomInfoXinYue.getCoverPictureUrl());
        } else {
            ToastMsg.showOKToast("未授权悬浮窗权限,悬浮窗启动失败...");
        }
    }

    /**
     * Finds the views and creates all four adapters before wiring the click handlers. It must run
     * before updateEnterRoomView or any incoming message, because both use these adapters.
     */
    protected void findViews() {
        onlineCountText = findViewById(R.id.online_count_text);
        voice_btn = findViewById(R.id.voice_btn);
        mMSVGAImageView = findViewById(R.id.MSVGAImageView);
        mDialogWindowContainer = (FrameLayout) findViewById(R.id.dialogWindowContainer);

        findMicAndAudienceViews();

        findNormalMessageView();

        findAntiMessageView();

        findNormalGiftView();

        //在线人数
        findViewById(R.id.online_count_text).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The member and mic-request window opens only once the room has been joined.
                if (EmptyUtils.isEmpty(enterChatRoomResultData)){
                    return;
                }
                RoomMemberAndMicApplyWindow.show(LivePlayerBaseActivity.this, isMasterActivity(),roomInfoXinYue.getRoomId(),roomInfoXinYue);
            }
        });

        //房主信息
        findViewById(R.id.userInfoLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Uses the cached creator member when it has a non-empty extension. Otherwise it
                // looks up the creator's accid on the server to get a user id, fetches the full
                // profile, and builds a CREATOR member whose extension is filled by
                // setUserExtension. If the accid lookup returns no user, nothing is shown.
                ChatRoomDataManager.getInstance().getMemberByCache(roomInfoXinYue.getRoomId(),enterChatRoomResultData.getRoomInfo().getCreator(), new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember result) {
                        if (result != null && !EmptyUtils.isEmpty(result.getExtension())) {
                            RoomUserInfoWindow.show(LivePlayerBaseActivity.this, isMasterActivity(), result);
                        }else {

                            ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(enterChatRoomResultData.getRoomInfo().getCreator()))
                                    .compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this))
                                    .subscribe(new RetrofitCallback<Map<String,UserModel>>() {

                                        @Override
                                        public void onSuccess(Map<String, UserModel> data) {
                                            super.onSuccess(data);
                                            UserModel user = data.get(enterChatRoomResultData.getRoomInfo().getCreator());
                                            if (user == null) {
                                                return;
                                            }
                                            ApiHelper.post().queryUser(new ReqUserModel(user.getId())).compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this)).subscribe(new RetrofitCallback<UserModel>() {
                                                @Override
                                                public void onSuccess(UserModel nonChatRoomUser) {
                                                    super.onSuccess(nonChatRoomUser);

                                                    ChatRoomMember member = new ChatRoomMember();
                                                    member.setAccount(enterChatRoomResultData.getRoomInfo().getCreator());
                                                    member.setRoomId(roomInfoXinYue.getRoomId());
                                                    member.setMemberType(MemberType.CREATOR);
                                                    member.setExtension(new HashMap<String, Object>());

                                                    ChatRoomBiz.getInstance().setUserExtension(nonChatRoomUser,getAudioLiveRoomId(),member.getExtension());

                                                    RoomUserInfoWindow.show(LivePlayerBaseActivity.this, isMasterActivity(),member);
                                                }

                                            });
                                        }
                                    });

                        }
                    }
                });

            }
        });

        //分享按钮
        findViewById(R.id.share_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new RoomShareWindow(LivePlayerBaseActivity.this, getLiveListener());
            }
        });

        //输入框
        findViewById(R.id.input_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startInputActivity();
            }
        });

        //礼物按钮
        findViewById(R.id.gift_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Users without the payment permission see a notice and no gift window. Each press
                // adds a new RoomGiftWindow into the dialog container, built from the current mic
                // members and this member.
                if (!UserAuthorityDeterminationBiz.isHaveMasonryStatusPermission()){
                    ToastMsg.showInfoToast("您的账号存在异常风险，暂时无法支付");
                    return;
                }
                RoomGiftWindow roomGiftWindow = new RoomGiftWindow(LivePlayerBaseActivity.this);
                roomGiftWindow.init(micAndAudienceUserAdapter.getMicMembers(),true, enterChatRoomResultData.getMember());
                mDialogWindowContainer.addView(roomGiftWindow);
            }
        });

        //麦克风静音开关
        voice_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Inverts the stored lipoCloseVoice flag. For example, false becomes a selected
                // button, a muted microphone and a pushed extension with true. Button, audio
                // engine and extension are all updated together, so they stay in step.
                boolean closeVoice = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(),
                        "lipoCloseVoice", false);
                if (closeVoice) {
                    voice_btn.setSelected(false);
                    AVChatManager.getInstance().setMicrophoneMute(false);
                    Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
                    extension.put("lipoCloseVoice", false);
                    MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, null);

                } else {
                    voice_btn.setSelected(true);
                    AVChatManager.getInstance().setMicrophoneMute(true);
                    Map<String, Object> extension = enterChatRoomResultData.getMember().getExtension();
                    extension.put("lipoCloseVoice", true);
                    MicHelper.getInstance().updateMyRoleMember(roomInfoXinYue.getRoomId(), extension, null);
                }

            }
        });
    }

    /**
     * Public screen with vertical layout. When scrolling stops at the bottom, where
     * canScrollVertically(1) is false, the pending @-notices are cleared because the user has
     * reached the newest messages.
     */
    protected void findNormalMessageView(){
        RecyclerView recyclerView = findViewById(R.id.recycler_view_normal_msg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        
        chatRoomNormalMsgAdapter = new ChatRoomNormalMsgAdapter(isMasterActivity(), getLiveListener());
        chatRoomNormalMsgAdapter.bindToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                   //到底部位置
                    chatRoomBottomMsgAdapter.clearBottomMessage();
                }
            }
        });
    }

    /**
     * Bottom list of @-mention notices, filled by the message observer and updateEnterRoomView,
     * and cleared by the public screen's scroll listener.
     */
    protected void findAntiMessageView(){
        RecyclerView recyclerView =findViewById(R.id.recycler_view_anti_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatRoomBottomMsgAdapter = new ChatRoomBottomMsgAdapter(getLiveListener());
        chatRoomBottomMsgAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Delegates to the public screen adapter, which scrolls to a message recorded for the given
     * account.
     */
    protected void scrollAntiMessage(String account){
        chatRoomNormalMsgAdapter.scrollAntiMessage(account);
    }

    /**
     * Gift strip used for display only: touch and nested scrolling are off, and the load animation
     * plays for every inserted item rather than only the first.
     */
    protected void findNormalGiftView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view_normal_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEnabled(false);
        chatRoomNormalGiftAdapter = new ChatRoomNormalGiftAdapter();
        chatRoomNormalGiftAdapter.isFirstOnly(false);
        chatRoomNormalGiftAdapter.openLoadAnimation(4);
        chatRoomNormalGiftAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Horizontal member strip with a share footer that opens the same share window as the share
     * button. The decoration gives every item, including the first, a 5 dp left offset.
     */
    protected void findMicAndAudienceViews() {
        RecyclerView micAndAudienceUserRecyclerView = findViewById(R.id.micUserAndAudienceUserRecyclerView);
        micAndAudienceUserRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        micAndAudienceUserRecyclerView.setNestedScrollingEnabled(false);
        micAndAudienceUserAdapter = new MicAndAudienceUserAdapter(isMasterActivity());
        micAndAudienceUserAdapter.bindToRecyclerView(micAndAudienceUserRecyclerView);
        //底部添加分享按钮
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_live_user_footer, micAndAudienceUserRecyclerView, false);
        inflate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new RoomShareWindow(LivePlayerBaseActivity.this, getLiveListener());
            }
        });
        micAndAudienceUserAdapter.addFooterView(inflate);

        micAndAudienceUserRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(5f);
                } else {
                    outRect.left = SizeUtils.dp2px(5f);
                }

            }
        });
    }

    /**
     * 刷新进入房间视图
     */
    protected void updateEnterRoomView(){
        //更新界面
        HeartBeatBiz.getInstance().setAudioLiveRoomId(getAudioLiveRoomId());
        // Binds a joined room into the screen. It registers the heartbeat and creator, passes room
        // ids to the adapters, and restores saved public-screen entities and cached messages,
        // replaying the @-mention check for each. It then clears ChatRoomBiz, saves this member,
        // refreshes the room views and reveals the content layout.
        ChatRoomBiz.getInstance().setCreateAccount(enterChatRoomResultData.getRoomInfo().getCreator());
        micAndAudienceUserAdapter.setRoomId(roomInfoXinYue.getRoomId());
        micAndAudienceUserAdapter.setAudioLiveRoomId(getAudioLiveRoomId());
        chatRoomNormalMsgAdapter.setRoomId(roomInfoXinYue.getRoomId());
        chatRoomNormalMsgAdapter.setAudioLiveRoomId(getAudioLiveRoomId());
        List<NormalMsgItemEntity> normalMsgItemEntitys = ChatRoomBiz.getInstance().getNormalMsgItemEntitys();
        if (EmptyUtils.isNotEmpty(normalMsgItemEntitys)) {
            chatRoomNormalMsgAdapter.setNewData(normalMsgItemEntitys);
        }
        List<ChatRoomMessage> localMessages = ChatRoomBiz.getInstance().getMessages();
        if (EmptyUtils.isNotEmpty(localMessages)) {
            for (ChatRoomMessage chatRoomMessage : localMessages) {
                chatRoomNormalMsgAdapter.addMessage(chatRoomMessage);

                //判断是否是@消息
                Map<String, Object> remoteExtension = chatRoomMessage.getRemoteExtension();
                String lipoAccount = ParseUtils.getInstance().parse(remoteExtension, "lipoAccount", "");
                boolean lipoAnti = ParseUtils.getInstance().parse(remoteExtension, "lipoAnti", false);
                if (lipoAnti && enterChatRoomResultData.getAccount().equalsIgnoreCase(lipoAccount)) {
                    ChatRoomMessageExtension roomMessageExtension = chatRoomMessage.getChatRoomMessageExtension();
                    chatRoomBottomMsgAdapter.addData(new ChatRoomBottomMessageModel(enterChatRoomResultData.getAccount(),roomMessageExtension.getSenderNick() + "@了你", true));
                    chatRoomNormalMsgAdapter.addAntiAccountAndPosition(lipoAccount);
                }
            }
        }
        // Cleared after the replay, so a later fresh entry does not restore these messages a
        // second time.
        ChatRoomBiz.getInstance().clear();

        chatRoomNormalGiftAdapter.setRoomId(roomInfoXinYue.getRoomId());
        ChatRoomDataManager.getInstance().saveMember(enterChatRoomResultData.getMember());
        updateRoomViews(enterChatRoomResultData.getRoomInfo());
        // The content layout is made visible only after all room data is bound.
        findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
    }


    /**
     * Empty hooks for room info changes: background, name and cover, each called with a non-empty
     * value.
     */
    protected void updateBackgroundImg(String url) {

    }

    protected void updateRoomName(String name) {
    }

    protected void updateRoomCover(String coverImg) {
    }


    /**
     * The mute button is visible only while the member state is CONNECTED (the state defaults to
     * NONE), and its selected state mirrors lipoCloseVoice.
     */
    protected void updateMicVoiceView(){
        //刷新相关麦克风操作UI
        int state = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
        if (state == MicStateEnum.CONNECTED.getValue()) {
            voice_btn.setVisibility(View.VISIBLE);
        }else {
            voice_btn.setVisibility(View.GONE);
        }
        boolean closeVoice = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "lipoCloseVoice", false);
        voice_btn.setSelected(closeVoice);
    }

    /**
     * Refreshes the online count, the owner header and the member strip. It runs after entry and
     * again on network reconnection.
     */
    protected void updateRoomViews(ChatRoomInfo chatRoomInfo) {
            // 提取在线人数
            updateOnlineCount(chatRoomInfo);

            //房主相关信息
            updateUseInfoView();

            //上麦观众迷你人员列表信息更新
            updateMicAndAudienceUserView();
    }


    /**
     * Fetches up to 20 members. If the creator is missing or already has an extension, the list is
     * shown as-is. Otherwise the creator's profile is fetched in two steps, its extension is
     * filled and marked CONNECTED so the creator appears on mic, and then the list is shown. A
     * failed fetch leaves the strip unchanged.
     */
    private void updateMicAndAudienceUserView() {
        ChatRoomDataManager.getInstance().fetchRoomMembers(roomInfoXinYue.getRoomId(), 20, new SimpleCallback<List<ChatRoomMember>>() {

            @Override
            public void onResult(boolean success, List<ChatRoomMember> result) {
              if (success){
                  if (creatorExits(result)){
                      micAndAudienceUserAdapter.setNewData(result);
                      updateGameViews();
                  }else {
                      final ChatRoomMember creator  = getCreator(result);
                      ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(creator.getAccount()))
                              .compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this))
                              .subscribe(new RetrofitCallback<Map<String,UserModel>>() {

                                  @Override
                                  public void onSuccess(Map<String, UserModel> data) {
                                      super.onSuccess(data);
                                      UserModel user = data.get(creator.getAccount());
                                      if (user == null) {
                                          return;
                                      }
                                      ApiHelper.post().queryUser(new ReqUserModel(user.getId())).compose(SchedulerTransformer.transformer(LivePlayerBaseActivity.this)).subscribe(new RetrofitCallback<UserModel>() {
                                          @Override
                                          public void onSuccess(UserModel nonChatRoomUser) {
                                              super.onSuccess(nonChatRoomUser);
                                              creator.setExtension(new HashMap<String,Object>());
                                              ChatRoomBiz.getInstance().setUserExtension(nonChatRoomUser,getAudioLiveRoomId(), creator.getExtension());
                                              creator.getExtension().put("state",MicStateEnum.CONNECTED.getValue());
                                              micAndAudienceUserAdapter.setNewData(result);
                                              updateGameViews();
                                          }

                                      });
                                  }
                              });
                  }
              }
            }

        });
    }

    /**
     * Returns false only when a CREATOR member has an empty extension; a list with no creator
     * counts as complete. For example, a creator with an empty map gives false.
     */
    private boolean creatorExits(List<ChatRoomMember> members){
        for (ChatRoomMember chatRoomMember : members){
            if (chatRoomMember.getMemberType() == MemberType.CREATOR && EmptyUtils.isEmpty(chatRoomMember.getExtension())){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first CREATOR member or null. Its only caller runs after creatorExits returned
     * false, which guarantees one exists.
     */
    private ChatRoomMember getCreator(List<ChatRoomMember> members){
        for (ChatRoomMember chatRoomMember : members){
            if (chatRoomMember.getMemberType() == MemberType.CREATOR){
                return chatRoomMember;
            }
        }
        return null;
    }

    /**
     * 提取在线人数
     *
     * @param chatRoomInfo
     */
    private void updateOnlineCount(ChatRoomInfo chatRoomInfo) {
        // Shows a given count at once, then always fetches fresh room info. One is added when the
        // creator is fetched and offline, so the host always counts; for example, 7 online with
        // the host offline displays 8. Fetch failures leave the previous text.
        if (chatRoomInfo != null){
            onlineCountText.setText(String.valueOf(chatRoomInfo.getOnlineUserCount()));
        }
        //实时更新在线人数
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomInfoXinYue.getRoomId()).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo param) {

            ChatRoomDataManager.getInstance().fetchMember(roomInfoXinYue.getRoomId(), enterChatRoomResultData.getRoomInfo().getCreator(), new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember result) {
                        if (success && !result.isOnline()) {
                            param.setOnlineUserCount(param.getOnlineUserCount()+1);
                        }
                        onlineCountText.setText(String.valueOf(param.getOnlineUserCount()));
                    }
                });
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 更新房主相关信息
     */
    protected void updateUseInfoView() {
        //房间封面
        ImageView master_head = findViewById(R.id.master_head);
        // Fills the owner header from the room model: the cover image as the avatar, the name cut
        // by parseLimit with limit 8, the room number, and the background only when one is set.
        GlideManger.loadAvatar(master_head, roomInfoXinYue.getCoverPictureUrl());

        // 房间名称
        final TextView master_name = findViewById(R.id.master_name);
        String roomNameLimit = ParseUtils.getInstance().parseLimit(roomInfoXinYue.getName(), 8);
        master_name.setText(roomNameLimit);

        // 房间号
        TextView master_id = findViewById(R.id.master_id);
        master_id.setText("房间号：" + roomInfoXinYue.getRoomNo());

        if (EmptyUtils.isNotEmpty(roomInfoXinYue.getInfo().getBackgroundImg())) {
            loadBgImg(roomInfoXinYue.getInfo().getBackgroundImg());
        }

    }

    /**
     * 更新背景图
     *
     * @param backgroundImg
     */
    protected void loadBgImg(String backgroundImg) {
        // Loads the background as a centre-cropped bitmap into a SimpleTarget, which then sets it
        // on img_audio_bg directly.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.bg_room_default).error(R.mipmap.bg_room_default);
        GlideManger.getInstance().glide(this).asBitmap().load(backgroundImg).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ImageView imageView = (ImageView) findViewById(R.id.img_audio_bg);
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Listener shared by the message adapters and the share windows.
     */
    protected abstract LiveListener getLiveListener();

    /**
     * 发送礼物消息
     */
    protected void sendGiftMessage(LipoGiftModel giftModel) {

        // Stamps sender account, time, a count of 1 and profile fields onto the gift. Gender
        // becomes true only for "Male", ignoring case. ChatRoomDataManager then returns the model
        // that is sent and displayed. Local display happens only after NIM reports success: gift
        // strip, the animation for prices of 500 or more, and the public screen.
        giftModel.setLipoYxSenderAccount(enterChatRoomResultData.getMember().getAccount());
        giftModel.setSendTime(System.currentTimeMillis());
        giftModel.setCount(1);
        giftModel.setLipoSenderId(userXinYue.getId());
        giftModel.setLipoSenderName(userXinYue.getNickname());
        giftModel.setLipoSenderAvatarUrl(userXinYue.getAvatarUrl());
        giftModel.setLipoSenderGender("Male".equalsIgnoreCase(userXinYue.getGender()));
        giftModel.setLipoSenderIsVip(StringUtils.hasExpiryTime(userXinYue.getVipExpiryTime()));
        final LipoGiftModel resultGiftModel = ChatRoomDataManager.getInstance().calculateGiftDoubleCount(roomInfoXinYue.getRoomId(), giftModel);
        MicHelper.getInstance().sendGiftModelMsg(roomInfoXinYue.getRoomId(),
                resultGiftModel,
                new RequestCallbackWrapper<Object>() {

                    @Override
                    public void onResult(int code, Object result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            chatRoomNormalGiftAdapter.addGiftMessage(resultGiftModel);
                            if (resultGiftModel.getSellPrice() >= 500) {
                                mMSVGAImageView.startAnimatorData(resultGiftModel.getAnimationScript());
                            }
                            chatRoomNormalMsgAdapter.addGiftMessage(resultGiftModel);
                        }
                    }
                });
    }

    /**
     * 结束当前房间
     */

    public void handFinish(){
       //关闭聊天室视频插件后退出
        ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(new ResultCallback<Integer>() {
            // Every error path and the kick-out observer leave through here, and the activity
            // finishes only after the chat-room video plugin close reports back.
            @Override
            public void onResult(Integer integer) {
                LivePlayerBaseActivity.this.finish();
            }
        });
    }

}
