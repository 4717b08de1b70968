/*
 * Runs a one-to-one chat: it takes the peer's UserModel from the route, titles the screen and
 * hosts a MessageFragment for a P2P session. While alive it listens on EventBus to open the
 * single-gift window, play a gift animation or refresh the peer after a relation change. Back
 * presses go first to an open gift window, then to the fragment, and only then to the default.
 * Activity results are also forwarded to the fragment.
 */
package com.dorvator.chat.imuikit.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.popwindow.RoomGiftSingleWindow;
import com.dorvator.chat.commonlibs.view.MSVGAImageView;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.business.session.fragment.MessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊界面：承载 MessageFragment，礼物窗口和礼物动画
 */
@Route(path = "/imuikit/chat/P2PMessageActivity")
public class P2PMessageActivity extends BaseActivity {

    @Autowired
    UserModel chatUserModel;

    private MessageFragment messageFragment;
    private FrameLayout giftWindowContainer;
    private RoomGiftSingleWindow giftWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before chatUserModel is read below, which happens straight away for the title.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.nim_activity_p2p_message);
        giftWindowContainer = findViewById(R.id.gift_window_container);

        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        // The peer whose accid is "admin" is shown as the system-messages conversation and gets no
        // menu button; any other peer is titled by nickname.
        titleLayout.setTitle("admin".equals(chatUserModel.getYunxinAccount().getAccid()) ? "系统消息" : chatUserModel.getNickname());
        if (!"admin".equals(chatUserModel.getYunxinAccount().getAccid())) {
            titleLayout.setRightImage(R.mipmap.icon_menu_more_black);
            titleLayout.setRightImageClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Opens the chat detail screen for the peer's user id (not the accid).
                    ARouterHelper.ChatDetailActivity(chatUserModel.getId());
                }
            });
        }

        messageFragment = new MessageFragment();
        Bundle arguments = new Bundle();
        // The fragment reads its peer and session type from these argument keys.
        arguments.putSerializable("chatUserModel", chatUserModel);
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        messageFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, messageFragment).commit();
        // Registered here and unregistered in onDestroy, so events only arrive while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A child in the container means the gift window is open, so the back press closes it
        // rather than leaving the chat.
        if (giftWindowContainer.getChildCount() > 0) {
            giftWindow.onBackPressed();
            return;
        }
        // The fragment can consume the back press itself, for example to collapse its input panel.
        if (messageFragment != null && messageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            // Hands every result to the fragment as well, so requests started from the chat's
            // input actions get their answers.
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            case "SHOW_ROOM_GIFT_SINGLE_WINDOW":
                // Clears any earlier window first, so at most one gift window sits in the
                // container.
                giftWindowContainer.removeAllViews();
                giftWindow = new RoomGiftSingleWindow(this);
                giftWindowContainer.addView(giftWindow);
                // The window is set up for the peer's user id.
                giftWindow.init(chatUserModel.getId());
                break;
            case "START_ANIMATOR_DATA":
                ((MSVGAImageView) findViewById(R.id.MSVGAImageView)).startAnimatorData((String) event.getMessage());
                break;
            case UserRelationModel.ACTION_USER_RELATION_CHANGE:
                // 对方关注/拉黑变化后重新取一次用户信息，刷新陌生人限制和关注栏
                ApiHelper.post().queryUser(new ReqUserModel(chatUserModel.getId()))
                        .compose(SchedulerTransformer.transformer(this))
                        .subscribe(new RetrofitCallback<UserModel>() {
                            @Override
                            public void onSuccess(UserModel user) {
                                super.onSuccess(user);
                                // The account from the current model is carried over to the
                                // refreshed user, so the accid used for the title check and the
                                // session stays the same.
                                user.setYunxinAccount(chatUserModel.getYunxinAccount());
                                chatUserModel = user;
                                // The fragment is reloaded with the new model so its stranger
                                // limits and follow bar match the latest relation.
                                messageFragment.reload(user);
                            }
                        });
                break;
        }
    }
}
