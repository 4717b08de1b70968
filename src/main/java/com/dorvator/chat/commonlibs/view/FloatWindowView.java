/*
 * Builds the chat-room bubble, an avatar above a label, and ties its lifetime to the chat-room
 * session. showFloatWindowView tears down any existing float window, creates this view on the
 * application context, hands it to FloatWindow, loads the room id, master flag and avatar, then
 * shows it. While attached, the view listens for kick-out events, which destroy the window, and
 * for incoming room messages, which go to ChatRoomBiz. For the master it also observes audio
 * mixing and runs a heartbeat every 10 seconds. A tap re-checks the room on the server and then
 * either reopens the room screen or closes the room and removes the bubble.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.audio.AudioPlayBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.floatwindow.FloatWindow;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.listener.SimpleAVChatStateObserver;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FloatWindowView extends LinearLayout {
    public static final String ACTION_SHOW_LIVE_ROOM     = "ACTION_SHOW_LIVE_ROOM";

    public static final String INTENT_DATA_IS_MASTER         = "INTENT_DATA_IS_MASTER";
    public static final String INTENT_DATA_AUDIO_LIVE_ROOM_ID = "INTENT_DATA_AUDIO_LIVE_ROOM_ID";
    public static final String INTENT_DATA_AVATAR             = "INTENT_DATA_AVATAR";

    private CircleImageView imageView;

    private long audioLiveRoomId;
    private boolean isMaster;

    /**
     * Holds only the heartbeat subscription; it is cleared on detach and before each new interval.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // Being kicked out of the chat room removes the floating window through the static
            // destroy().
            FloatWindowView.destroy();
        }
    };

    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Null or empty batches are ignored, so ChatRoomBiz only receives real messages.
            if (EmptyUtils.isEmpty(messages)) {
                return;
            }
            ChatRoomBiz.getInstance().addMessages(messages);
        }
    };

    //音频播放
    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {

        /**
         * 混音进度回调
         *
         * @param curPosition 当前进度
         * @param totallength 总进度
         */
        @Override
        public void onAudioMixingProgressUpdated(long curPosition, long totallength) {
            // Converts to a whole percent, computed in float before the int cast: 30000 of 120000
            // gives 0.25 * 100 = 25.
            AudioPlayBiz.getInstance().progress = (int) (curPosition * 1f / totallength * 100);
            //发送播放进度
            EventBus.getDefault().post(new MessageEvent("AUDIO_PROGRESS_CHANGE"));
        }

        /**
         * 混音事件回调
         */
        @Override
        public void onAudioMixingEvent(int i) {
            // Any other event code is ignored, and so are these two unless isAtmophere() is true.
            if (i == 3102 || i == 3104) {
                if (AudioPlayBiz.getInstance().isAtmophere()) {
                    AudioPlayBiz.getInstance().nextAtmoPlay();
                }
            }
        }
    };

    public FloatWindowView(Context context) {
        this(context, null);
    }

    public FloatWindowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable._bg_white_stroke_gray_shadow);
        initViews();
        initListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hidden on attach and revealed after a delay of 800ms above API 23, or 2500ms on API 23
        // and below. The Handler binds to the looper of the thread doing the attach.
        setVisibility(GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        }, Build.VERSION.SDK_INT > 23 ? 800 : 2500);
        // isMaster is read here, so loadData must set it before the view is attached; otherwise a
        // master gets no heartbeat and no audio observer.
        registerObservers(true);

        if (isMaster) {
            startHeartBeatInterval();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the heartbeat, then unregisters using the current isMaster. The audio observer is
        // therefore removed only if it was added, as long as isMaster has not changed since
        // attach.
        disposables.clear();
        registerObservers(false);
        super.onDetachedFromWindow();
    }

    private void startHeartBeatInterval() {
        // Clearing first keeps a repeated attach from running two intervals at once.
        disposables.clear();
        // interval(0, 10s) fires at once and then every 10 seconds, and each tick asks
        // HeartBeatBiz to check the room.
        disposables.add(
                Observable.interval(0, 10, TimeUnit.SECONDS)
                        .compose(SchedulerTransformer.transformerSync())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                HeartBeatBiz.getInstance().checkOnlineChatRoom();
                            }
                        })
        );
    }

    private void initListeners() {
        setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // No request is sent when EmptyUtils.isEmpty reports the room id as empty.
                if (EmptyUtils.isEmpty(audioLiveRoomId)) {
                    return;
                }
                //根据房间号获取房间信息，同时也检验房间是否关闭
                ApiHelper.post()
                        .queryAudioLiveRoom(new ReqBaseParamIDModel(audioLiveRoomId))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                            @Override
                            public void onSuccess(AudioLiveRoom data) {
                                super.onSuccess(data);
                                // Only the status Broadcasting counts as open. Any other value,
                                // including null since equals is called on the literal, closes the
                                // room plugin and removes the bubble.
                                if ("Broadcasting".equals(data.getStatus())) {
                                    // The user model is read from SPUtils under this key, and its
                                    // id is checked against the room's blacklist.
                                    UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                                    //判断是否已经被拉入黑名单
                                    if (data.isUserBlackByUserId(userModel.getId())) {
                                        // The room plugin is closed first; the bubble is destroyed
                                        // and the toast shown only in the close callback.
                                        ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(new ResultCallback<Integer>() {
                                            @Override
                                            public void onResult(Integer code) {
                                                FloatWindowView.destroy();
                                                ToastMsg.showToast("由于房主设置，你暂时无法加入房间");
                                            }
                                        });
                                    } else {
                                        // The target screen depends on the master flag that
                                        // loadData stored.
                                        if (isMaster) {
                                            ARouterHelper.LiveActivity(audioLiveRoomId);
                                        } else {
                                            ARouterHelper.AudienceActivity(audioLiveRoomId);
                                        }
                                    }
                                } else {
                                    ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(new ResultCallback<Integer>() {
                                        @Override
                                        public void onResult(Integer code) {
                                            FloatWindowView.destroy();
                                            ToastMsg.showToast("聊天室已关闭");
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    private void initViews() {
        // The avatar is 40dp square and centred, with 20dp above, 15dp on each side and 6dp below.
        // The label under it gets 15dp sides and 20dp below, so the background frames both.
        imageView = new CircleImageView(getContext());
        LinearLayout.LayoutParams linearLayout1 = new LinearLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(40));
        linearLayout1.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout1.topMargin = SizeUtils.dp2px(20);
        linearLayout1.rightMargin = linearLayout1.leftMargin = SizeUtils.dp2px(15);
        linearLayout1.bottomMargin = SizeUtils.dp2px(6);
        addView(imageView, linearLayout1);

        TextView textView = new TextView(getContext());
        textView.setText("聊天室");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_aaaaaa));
        LinearLayout.LayoutParams linearLayout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout2.gravity = Gravity.CENTER_HORIZONTAL;
        linearLayout2.rightMargin = linearLayout2.leftMargin = SizeUtils.dp2px(15);
        linearLayout2.bottomMargin = SizeUtils.dp2px(20);
        addView(textView, linearLayout2);

    }

    /**
     * 填充数据
     */
    public void loadData(boolean isMaster, long audioLiveRoomId, String avatar) {
        // Stores the values read by attach, detach and the click handler.
        this.isMaster = isMaster;
        this.audioLiveRoomId = audioLiveRoomId;
        GlideManger.loadAvatar(imageView, avatar);
    }


    /**
     * Register and unregister share this method, so both use the same observer instances. Whether
     * the audio observer is included depends on isMaster at call time.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        if (isMaster) {
            //音频播放
            AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        }
    }

    public static void showFloatWindowView(boolean isMaster, long audioLiveRoomId, String avatar) {
        //-------init FloatWIndow---------
        destroy();
        // Built on the application context, so the view holds no single activity.
        FloatWindowView liveFloatWIndowView = new FloatWindowView(Utils.getApp());
        FloatWindow.with(Utils.getApp())
                .setView(liveFloatWIndowView)
                .setX(0.7f)
                .setY(0.05f)
                .setDesktopShow(false)
                .setMoveType(3)
                .setMoveStyle(300, new AccelerateInterpolator())
                .build();
        // Data is loaded after build() but before show(), so isMaster must be in place before the
        // view is attached.
        liveFloatWIndowView.loadData(isMaster, audioLiveRoomId, avatar);
        show();
    }

    /**
     * Any exception from the float window is printed and swallowed, so callers never see a
     * failure.
     */
    public static void show() {
        try {
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the kick-out, closed-room and blacklist paths and by showFloatWindowView; does
     * nothing when no float window exists.
     */
    public static void destroy() {
        try {
            if (FloatWindow.get() != null)
                FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public long getAudioLiveRoomId() {
        return audioLiveRoomId;
    }

    public boolean isMaster() {
        return isMaster;
    }
}
