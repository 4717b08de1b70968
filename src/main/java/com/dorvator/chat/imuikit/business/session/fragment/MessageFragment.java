/*
 * Chat screen for a single peer. It reads the peer's UserModel and session type from the fragment
 * arguments, builds one Container that the message list panel and the input panel share, and
 * forwards lifecycle calls, back presses and activity results to both panels. While registered,
 * each incoming batch goes to the list panel and triggers read receipts. Image messages whose
 * extension type is "7" either post an animation event at once or are queued until resume, when
 * the one with the highest sellPrice is played. Outgoing messages pass through MessageHelper and
 * are then sent, or stored locally if their status is fail. On destroy, any typed draft is saved
 * into the recent contact's extension.
 */
package com.dorvator.chat.imuikit.business.session.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.sensitivie.Finder;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.api.model.main.CustomPushContentProvider;
import com.dorvator.chat.imuikit.business.session.helper.MessageHelper;
import com.dorvator.chat.imuikit.business.session.module.Container;
import com.dorvator.chat.imuikit.business.session.module.ModuleProxy;
import com.dorvator.chat.imuikit.business.session.module.input.InputPanel;
import com.dorvator.chat.imuikit.business.session.module.list.MessageListPanelEx;
import com.dorvator.chat.imuikit.impl.NimUIKitImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */
public class MessageFragment extends BaseFragment implements ModuleProxy {
    protected static final String TAG = "MessageActivity";

    // 聊天界面消息列表展示控件
    protected MessageListPanelEx messageListPanel;
    // 聊天界面输入控件
    public InputPanel inputPanel;

    //控制数据流
    protected Container container;
    /**
     * True from onPause until onResume. The incoming observer reads it to choose between playing a
     * gift animation now and queuing the message.
     */
    private boolean isPause = false;
    /**
     * Holds whole messages, not URLs, because the price is read from them later.
     * judgeIsNeedDoAnimation picks one of them and clears the list on resume.
     */
    private List<IMMessage> pausedAnimationUrls = new ArrayList<>();

    /**
     * 消息接收观察者
     */
    private Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // A null or empty batch returns before anything touches the list panel or sends
            // receipts.
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // The list panel gets the batch before receipts are sent, so the receipt step sees the
            // new messages.
            messageListPanel.onIncomingMessage(messages);

            //发送已读回执
            sendMsgReceipt();

            //收到礼物动画消息，是否展示动画
            for (IMMessage imMessage : messages) {
                // Only image messages whose remote extension yields type "7" count as gifts.
                // Because "" is the parse default, a missing key never matches.
                if (imMessage.getMsgType() == MsgTypeEnum.image &&
                    "7".equals(ParseUtils.getInstance().parse(imMessage.getRemoteExtension(), "type", ""))) {
                    // While paused, only the peer's gifts are queued. Gifts from the local account
                    // that arrive during a pause are not kept.
                    if (isPause) {
                        //当前页面pause，记录数据
                        //如果礼物来自当前正在聊天的对方
                        if (imMessage.getFromAccount().equals(container.chatUserModel.getYunxinAccount().getAccid())) {
                            pausedAnimationUrls.add(imMessage);
                        }
                    } else {
                        //如果礼物来自当前正在聊天的对方或者自己
                        if (imMessage.getFromAccount().equals(container.chatUserModel.getYunxinAccount().getAccid()) ||
                            imMessage.getFromAccount().equals(SPUtils.getInstance().getString("KEY_NIM_ACCOUNT"))) {
                            // While visible, each gift from the peer or from the local account
                            // (read from SPUtils under "KEY_NIM_ACCOUNT") posts its own
                            // START_ANIMATOR_DATA event carrying animationScript, or "" when that
                            // key is absent.
                            EventBus.getDefault().post(new MessageEvent(
                                "START_ANIMATOR_DATA",
                                ParseUtils.getInstance().parse(imMessage.getRemoteExtension(), "animationScript", ""))
                            );
                        }
                    }
                }
            }
        }
    };

    /**
     * 消息状态变化观察者
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            // The receipt list is not inspected; the list panel is simply told to refresh its
            // receipt state.
            receiveReceipt();
        }
    };

    //注册监听
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // parseIntent runs before registerObservers, so the container and both panels exist before
        // the first incoming batch can reach the observer.
        parseIntent();

        registerObservers(true);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_fragment;
    }

    @Override
    public void onPause() {
        // The flag is set first, so any batch arriving from this point on is queued instead of
        // animated.
        isPause = true;

        super.onPause();
        // Clears the chatting account in the SDK while the screen is hidden. onResume sets it back
        // to the peer's account and container.sessionType.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;

        // This runs after isPause is cleared. All gifts queued during the pause collapse into a
        // single animation event.
        judgeIsNeedDoAnimation();

        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(container.chatUserModel.getYunxinAccount().getAccid(), container.sessionType);

        // Volume keys control the voice-call stream while this chat is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        // The draft is read before super.onDestroy and the panel teardown, while the edit text is
        // still available. The text is trimmed, so a whitespace-only draft is not saved.
        if (inputPanel != null && inputPanel.getMessageEditText() != null) {
            String draft = inputPanel.getMessageEditText().getText().toString().trim();
            if (EmptyUtils.isNotEmpty(draft)) {
                // The draft is stored only if a P2P recent contact already exists for the peer;
                // otherwise it is dropped.
                RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(container.chatUserModel.getYunxinAccount().getAccid(), SessionTypeEnum.P2P);
                if (recentContact != null) {
                    Map<String, Object> stringObjectMap = recentContact.getExtension();
                    // An existing extension map keeps its other keys. A null or empty map is
                    // replaced by a new HashMap.
                    if (EmptyUtils.isEmpty(stringObjectMap)) {
                        stringObjectMap = new HashMap<>();
                    }
                    // The text passes through Finder.replace before it is stored under
                    // "lipoDraft". updateRecentAndNotify then persists the change and notifies
                    // observers of recent contacts.
                    stringObjectMap.put("lipoDraft", Finder.replace(draft));
                    recentContact.setExtension(stringObjectMap);
                    NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                }
            }
        }

        super.onDestroy();
        // Unregisters both SDK observers and EventBus using the same flag-driven method that
        // registered them.
        registerObservers(false);
        messageListPanel.onDestroy();
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
    }

    /**
     * The input panel gets the first chance to consume the back press, then the list panel.
     * Returning false leaves the press to the host activity.
     */
    public boolean onBackPressed() {
        if (inputPanel.collapse(true)) {
            return true;
        }
        if (messageListPanel.onBackPressed()) {
            return true;
        }
        return false;
    }

    private void parseIntent() {
        // The arguments must hold Serializable values under "chatUserModel" and "type".
        UserModel chatUserModel = (UserModel) getArguments().getSerializable("chatUserModel");
        SessionTypeEnum type = (SessionTypeEnum) getArguments().getSerializable("type");
        // A new Container is built on every call, but each panel is created only once. Existing
        // panels receive the new container through updateViews.
        container = new Container(getActivity(), chatUserModel, type, this);

        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rootView, false, false);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView);
        }

        // The literal account "admin" hides the bottom input layout, and "robotassistant" switches
        // the input panel into robot mode.
        if ("admin".equals(container.chatUserModel.getYunxinAccount().getAccid())) {
            inputPanel.messageActivityBottomLayout.setVisibility(View.GONE);
        } else if ("robotassistant".equals(container.chatUserModel.getYunxinAccount().getAccid())) {
            inputPanel.switchRobotMode(true);
        }

        updateViews();
    }

    /**
     * One flag drives both registering and unregistering, so both directions stay symmetric. The
     * receipt observer depends on shouldHandleReceipt, which is read again on each call.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
        if (register) {
            // EventBus.register requires at least one @Subscribe method in the class;
            // onMessageEvent provides it.
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean sendMessage(final IMMessage message) {
        // The wrapped message arrives through the callback. A failed one is saved locally with
        // notify set to false instead of being sent. In both cases it is appended to the list. The
        // method itself returns true at once, whether or not the callback has run yet.
        MessageHelper.getInstance().messageWrap(message, container.chatUserModel, new ResultCallback<IMMessage>() {
            @Override
            public void onResult(IMMessage data) {
                if (data.getStatus() == MsgStatusEnum.fail) {
                    NIMClient.getService(MsgService.class).saveMessageToLocal(data, false);
                } else {
                    appendPushConfig(data);
                    NIMClient.getService(MsgService.class).sendMessage(data, false);
                }

                messageListPanel.onMsgSend(data);
            }
        });

        return true;
    }

    private void appendPushConfig(IMMessage message) {
        // Each send gets a fresh config that replaces any existing one. With enablePushNick off,
        // the sender's name comes only from the push content built below.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePushNick = false;
        message.setConfig(config);

        // 第三方扩展的推送payload推送payload
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig != null) {
            String content = customConfig.getPushContent(message);
            Map<String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                // The local user's nickname prefixes the content with a full-width colon. For
                // example, nickname "Amy" and content "hi" give "Amy：hi", and a missing user model
                // gives "：hi".
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                String nickname;
                if (userModel == null) {
                    nickname = "";
                } else {
                    nickname = userModel.getNickname();
                }
                message.setPushContent(nickname + "：" + content);
            }

            // The payload is set only when the provider returns one. An empty content string
            // leaves the push content untouched.
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }

    @Override
    public void onInputPanelExpand() {
        // Scrolls the list to the bottom so the latest message stays visible above the expanded
        // panel.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press on list items is disabled while the input panel is recording.
        return !inputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to both panels, whatever its requestCode.
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送已读回执
     */
    private void sendMsgReceipt() {
        messageListPanel.sendReceipt();
    }

    /**
     * 收到已读回执
     */
    public void receiveReceipt() {
        messageListPanel.receiveReceipt();
    }

    /**
     * 判断是是否展示礼物动画
     */
    private void judgeIsNeedDoAnimation() {
        // Posts at most one event for all gifts queued during the pause, then clears the queue so
        // they are not replayed on a later resume.
        if (pausedAnimationUrls.size() != 0) {
            //从未读里面找出最大礼物价格
            EventBus.getDefault().post(new MessageEvent(
                "START_ANIMATOR_DATA",
                getAnimatorUrlForUnRead(pausedAnimationUrls))
            );

            pausedAnimationUrls.clear();
        }
    }

    /**
     * 从未读里面找出最大礼物价格
     */
    private String getAnimatorUrlForUnRead(List<IMMessage> animationUrls) {
        // Returns the animationScript of the queued gift with the highest sellPrice. A zero or
        // missing price is skipped, and a tie keeps the earliest message. For prices [0, 30, 50,
        // 50], index ends at 2. If no price is positive, the result is null and that null is what
        // gets posted.
        String animationUrl = null;
        int index = -1;
        int oldSellPrice = 0;
        for (int i = 0; i < animationUrls.size(); i++) {
            // The gift check is repeated here, so only image messages with type "7" are compared.
            if (animationUrls.get(i).getMsgType() == MsgTypeEnum.image && "7".equals(ParseUtils.getInstance().parse(animationUrls.get(i).getRemoteExtension(), "type", ""))) {
                int sellPrice = ParseUtils.getInstance().parse(animationUrls.get(i).getRemoteExtension(), "sellPrice", 0);
                if (sellPrice != 0 && sellPrice > oldSellPrice) {
                    oldSellPrice = sellPrice;
                    index = i;
                }
            }
        }

        if (-1 != index) {
            animationUrl = ParseUtils.getInstance().parse(animationUrls.get(index).getRemoteExtension(), "animationScript", "");
        }

        return animationUrl;
    }

    /**
     * The body is empty; the method exists so that EventBus registration in registerObservers
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 刷新View
     */
    public void reload(UserModel chatUser) {
        // Only the peer is swapped. The session type and both panels stay, and are refreshed
        // through updateViews.
        container.chatUserModel = chatUser;
        updateViews();
    }

    private void updateViews() {
        // The null checks let updateViews run whatever the state of the panels.
        if (inputPanel != null) {
            inputPanel.reload(container);
        }

        if (messageListPanel != null) {
            messageListPanel.reload(container);
        }
        updateAttentionFriendsViews();
    }

    private void updateAttentionFriendsViews() {
        // The follow banner stays hidden when either blacklist flag is set, when the favor
        // snapshot already marks attention, or when the peer is "admin" or "robotassistant".
        // getUserFavorSnapshot must not be null at this point.
        if (container.chatUserModel.isInUserBlackList()
            || container.chatUserModel.isInTargetUserBlackList()
            || container.chatUserModel.getUserFavorSnapshot().isAttention()
            || "admin".equals(container.chatUserModel.getYunxinAccount().getAccid())
            || "robotassistant".equals(container.chatUserModel.getYunxinAccount().getAccid())
        ) {
            updateMessageList(false);
        } else {
            // Otherwise the banner is shown. Confirming the dialog posts attentionFriend with the
            // peer's id, and only a successful response hides the banner.
            findViewById(R.id.attention_friends_root_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.attention_friends).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogPretty.getInstance()
                        .showAlertDialog(
                            "关注好友",
                            "TA非常喜欢你，想跟你交个朋友，是否同意？",
                            "欣然接受",
                            (dialog, which) -> {
                                ApiHelper.post()
                                    .attentionFriend(new ReqTargetUserId(container.chatUserModel.getId()))
                                    .compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            super.onSuccess(data);
                                            updateMessageList(false);
                                        }
                                    });
                            },
                            "再想想看",
                            null
                        );
                }
            });

            // Closing hides the banner locally without any request. OnNoDoubleClickListener is
            // used for the close button.
            findViewById(R.id.attention_friends_close).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    updateMessageList(false);
                }
            });

            // Shows the banner and sets the list's top margin in one call.
            updateMessageList(true);
        }
    }

    /**
     * true shows the banner and pushes the message list down 72dp so the banner does not cover it.
     * false hides the banner and sets the margin to 0. The list's layout params must be
     * FrameLayout params for the cast to succeed.
     */
    public void updateMessageList(boolean isAttention) {
        if (isAttention) {
            findViewById(R.id.attention_friends_root_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.attention_friends_root_layout).setVisibility(View.GONE);
        }

        RecyclerView messageListView = (RecyclerView) findViewById(R.id.messageListView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) messageListView.getLayoutParams();
        if (isAttention) {
            layoutParams.topMargin = SizeUtils.dp2px(72f);
        } else {
            layoutParams.topMargin = SizeUtils.dp2px(0f);
        }
    }
}
