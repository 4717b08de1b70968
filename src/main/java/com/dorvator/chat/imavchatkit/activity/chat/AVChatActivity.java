/*
 * Runs one audio or video call screen, for either the caller or the callee. onCreate reads the
 * injected launch fields, shows the peer and turns RTC on. It then offers an accept button for an
 * incoming call, or starts a no-answer timer for an outgoing one. Every way out (hang-up button,
 * back, timer, failed accept) goes through hangUp. hangUp ends the call once, turns RTC off,
 * records an outgoing call locally and closes the screen.
 */
package com.dorvator.chat.imavchatkit.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imuikit.business.uinfo.UserInfoHelper;

/**
 * 音视频通话界面：呼出（等待对方接听）或来电（接听/挂断）。呼出方挂断后在会话里留下通话记录
 */
@Route(path = "/imavchatkit/chat/AVChatActivity")
public class AVChatActivity extends BaseActivity {

    /** 呼叫无人接听的超时 */
    private static final long CALL_TIMEOUT = 45 * 1000;

    @Autowired
    boolean inComingCall;
    @Autowired
    String displayName;
    @Autowired
    String displayAvatarUrl;
    @Autowired
    AVChatData avChatData;
    @Autowired
    String sessionId;
    @Autowired
    int callType;

    private TextView stateText;
    /**
     * Set on the first hangUp, so any later trigger does nothing.
     */
    private boolean ended;

    /**
     * Posted only for outgoing calls; it fires after CALL_TIMEOUT unless something ends the call
     * first.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stateText.setText("对方无应答");
            hangUp();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any read of callType, displayName or the other launch fields
        // below.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().init();
        setContentView(R.layout.avchat_activity);
        stateText = findViewById(R.id.avchat_state);
        // Any callType other than the video value is shown as a voice call.
        final String kind = callType == AVChatType.VIDEO.getValue() ? "视频通话" : "语音通话";
        showUser(displayName, displayAvatarUrl);
        // With no name passed in, the user is fetched by sessionId and the header is redrawn when
        // the result arrives.
        if (EmptyUtils.isEmpty(displayName)) {
            UserInfoHelper.getXinYueUser(sessionId, new RetrofitCallback<UserModel>() {
                @Override
                public void onSuccess(UserModel user) {
                    super.onSuccess(user);
                    showUser(user.getNickname(), user.getAvatarUrl());
                }
            });
        }
        AVChatManager.getInstance().enableRtc();
        if (inComingCall) {
            stateText.setText("邀请你" + kind);
            View receive = findViewById(R.id.avchat_receive);
            receive.setVisibility(View.VISIBLE);
            receive.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Hiding the button prevents a second accept.
                    v.setVisibility(View.GONE);
                    stateText.setText(kind + "中");
                    AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                        }

                        @Override
                        public void onFailed(int code) {
                            // A failed accept ends the call the same way a hang-up does.
                            hangUp();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            hangUp();
                        }
                    });
                }
            });
        } else {
            stateText.setText("正在等待对方接受" + kind + "邀请...");
            getHandler().postDelayed(timeout, CALL_TIMEOUT);
        }
        findViewById(R.id.avchat_hangup).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hangUp();
            }
        });
    }

    private void showUser(String name, String avatarUrl) {
        ((TextView) findViewById(R.id.avchat_name)).setText(name);
        GlideManger.loadAvatar(findViewById(R.id.avchat_avatar), avatarUrl);
    }

    private void hangUp() {
        if (ended) {
            return;
        }
        ended = true;
        // Cancels the pending timer so it cannot fire after the screen has closed.
        getHandler().removeCallbacks(timeout);
        // The SDK hang-up runs only when call data was passed in. Its result is ignored, and the
        // screen closes without waiting for it.
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
        AVChatManager.getInstance().disableRtc();
        // Only the caller's side leaves a call record, saved as a custom message in the P2P
        // session for sessionId.
        if (!inComingCall) {
            NIMClient.getService(MsgService.class).saveMessageToLocal(
                    MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, new AVChatAttachment()), true);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }
}
