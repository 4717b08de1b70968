/*
 * Hosts five tab pages in one container and keeps the message tab's badge current. onCreate
 * injects the start tab and chat room tab, builds all pages, registers IM and EventBus observers,
 * starts a ten-second online heartbeat and runs the audio helpers; onDestroy unregisters both
 * observer sets. Pages are all added on the first showFragment call and afterwards only shown or
 * hidden, with currentIndex recording the visible one. The badge sums a server notice count,
 * fetched on resume, with the IM unread total on every recent-contact change. Once the launch
 * event has arrived, each resume also scans the clipboard for a video share link.
 */
package com.dorvator.chat.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.audio.AtmosphereDownloadBiz;
import com.dorvator.chat.commonlibs.biz.audio.SoundEffectCopyBiz;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.params.ReqCommentNoticeParams;
import com.dorvator.chat.commonlibs.model.user.ShareVideoIdCodeModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.dialog.CopyPasswordDialog;
import com.dorvator.chat.fragment.main.DiscoverFragment;
import com.dorvator.chat.fragment.main.FriendsFragment;
import com.dorvator.chat.fragment.main.MeFragment;
import com.dorvator.chat.fragment.main.VideoShowFragment;
import com.dorvator.chat.imentertainment.fragment.ChatRoomFragment;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 首页：视频、聊天室、消息、我的、发现
 */
@Route(path = "/app/main/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * Position of the message tab in the order built by initTabs; the unread badge is drawn on
     * this tab.
     */
    private static final int TAB_MESSAGE = 2;
    /**
     * Captures the numeric video id after a fixed share-link prefix; matcher.find() lets the link
     * sit anywhere inside longer clipboard text.
     */
    private static final Pattern SHARE_CODE = Pattern.compile("https://d\\.videoshare\\.example/(\\d+)");

    /**
     * Tab to show on start and on each new intent. When the extra is missing the previous value
     * stays, which is 0 on first launch.
     */
    @Autowired
    int tabIndex;
    /**
     * Tab for the chat room page; passed to ChatRoomFragment when it is created and reapplied on
     * new intents.
     */
    @Autowired
    int cahtRoomIndex;

    private CommonTabLayoutEx tabLayout;
    /**
     * Pages in tab order: 0 videos, 1 chat room, 2 messages, 3 me, 4 discover. onNewIntent casts
     * index 1 to ChatRoomFragment, so this order must not change.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no page has been added yet; showFragment uses this to add every page on its first
     * call.
     */
    private int currentIndex = -1;
    /**
     * Becomes true on the launch-success event; until then onResume skips the clipboard check.
     */
    private boolean launched;
    /**
     * Last notice count from the server, kept so IM unread changes can be added to it without a
     * new request.
     */
    private int noticeUnreadNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_main);
        initTabs();
        // Paired with registerObservers(false) and the EventBus unregister in onDestroy; both
        // observers are inner objects holding this activity.
        registerObservers(true);
        EventBus.getDefault().register(this);
        startHeartBeat();
        SoundEffectCopyBiz.copyAll();
        if (!LoginBiz.isTourist()) {
            AtmosphereDownloadBiz.getInstance().downloadAtmosphere();
        }
    }

    /**
     * 在线心跳：登录用户每10秒一次（在聊天室时由聊天室心跳代替）
     */
    private void startHeartBeat() {
        // The first tick fires at once, then every 10 seconds. The login check runs on each tick,
        // so a user who logs in later starts heartbeats without a restart.
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.<Long>transformerSync(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (!LoginBiz.isTourist() && !HeartBeatBiz.getInstance().existChatRoom()) {
                            HeartBeatBiz.getInstance().checkOnlineUser();
                        }
                    }
                });
    }

    private void initTabs() {
        fragments.add(new VideoShowFragment());
        // cahtRoomIndex is read here, so the injection in onCreate must come before initTabs.
        fragments.add(ChatRoomFragment.newInstance(cahtRoomIndex));
        fragments.add(new FriendsFragment());
        fragments.add(new MeFragment());
        fragments.add(new DiscoverFragment());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Titles follow the same order as fragments, so tab position i shows fragments.get(i).
        for (String title : new String[]{"首页", "聊天室", "消息", "我的", "发现"}) {
            tabs.add(new TabEntity(title));
        }
        tabLayout = findViewById(R.id.main_tab_layout);
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(tabLayout.getCurrentTab());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the injected start tab; being the first showFragment call, this adds every page.
        selectTab(tabIndex);
    }

    /**
     * Moves the tab indicator first, then shows the page at the layout's current tab, so page and
     * indicator come from the same value.
     */
    private void selectTab(int index) {
        tabLayout.setCurrentTab(index);
        showFragment(tabLayout.getCurrentTab());
    }

    /**
     * 页面都在首次显示前添加（聊天室、消息页的ViewPager需在窗口显示前创建），之后只切换显示
     */
    private void showFragment(int index) {
        // Showing the visible page again is a no-op, so re-delivering the same tabIndex posts no
        // extra video_is_show event.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex < 0) {
            // 重建时先移除系统恢复的旧页面，避免与新建的页面叠加
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.fl_container) {
                    transaction.remove(restored);
                }
            }
        }
        // Example: the first call with index 1 adds all five pages, shows page 1 and hides 0, 2, 3
        // and 4; a later call with index 3 only shows 3 and hides the other four.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (currentIndex < 0) {
                transaction.add(R.id.fl_container, fragment);
                if (i == index) {
                    // 新添加的页面不会收到onHiddenChanged，由可见提示触发懒加载
                    fragment.setUserVisibleHint(true);
                }
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss keeps a switch requested after state saving from throwing; such a
        // switch can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
        // Set as soon as the transaction is committed rather than when it executes, so a repeat
        // call in between already returns early.
        currentIndex = index;
        // Tells listeners whether the video tab, index 0, is now the visible page.
        EventBus.getDefault().post(new MessageEvent("video_is_show", index == 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the injection below read the new extras instead of the
        // launch intent's.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        ChatRoomFragment chatRoomFragment = (ChatRoomFragment) fragments.get(1);
        // The chat room tab is changed only once that page has built its view; before then the
        // call is skipped.
        if (chatRoomFragment.getView() != null) {
            chatRoomFragment.setCurrentTab(cahtRoomIndex);
        }
        selectTab(tabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tourists send no notice request, so their badge keeps the last stored notice count, 0
        // unless set earlier.
        if (!LoginBiz.isTourist()) {
            queryNoticeUnreadNum();
        }
        // Before the launch event, the clipboard check is left to onMessageEvent, which runs it
        // when that event arrives.
        if (launched) {
            checkShareCode();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same two observer instances that onCreate registered.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One flag drives both IM subscriptions, so registering and unregistering always cover the
     * same pair.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
    }

    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // Calls onKickOut when the SDK reports a status it will not leave by auto-login;
            // skipped while the activity is already finishing.
            if (statusCode.wontAutoLogin() && !isFinishing()) {
                onKickOut();
            }
        }
    };

    /**
     * Any recent-contact change recomputes the badge; the delivered list itself is not read.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            updateUnreadNum();
        }
    };

    /**
     * 评论、@、点赞通知的未读数
     */
    private void queryNoticeUnreadNum() {
        // Requests one combined unread count for these five notice types.
        ApiHelper.post()
                .requestNoticeUnReadNum(new ReqCommentNoticeParams(Arrays.asList("Comment", "Reply", "At", "VideoThumb", "CommentThumb")))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // A null count becomes 0 so the unboxing cannot throw.
                        noticeUnreadNum = data == null ? 0 : data;
                        updateUnreadNum();
                    }

                    // Errors are ignored; the badge keeps the previous notice count.
                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    /**
     * 消息页角标：云信未读消息数加通知未读数
     */
    private void updateUnreadNum() {
        // Example: 3 notices plus 5 IM unread shows 8 on tab 2, while 0 plus 0 hides the badge.
        // Tourists see only the notice part.
        int count = noticeUnreadNum;
        if (!LoginBiz.isTourist()) {
            count += NIMClient.getService(MsgService.class).getTotalUnreadCount();
        }
        if (count > 0) {
            tabLayout.showMsg(TAB_MESSAGE, count);
        } else {
            tabLayout.hideMsg(TAB_MESSAGE);
        }
    }

    /**
     * 剪贴板里有别人分享的视频口令时，查询视频并弹窗
     */
    private void checkShareCode() {
        // Each early return below leaves nothing done: no clipboard service, an empty clip, or a
        // first item without text.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() < 1 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // Clipboard text identical to the value saved under video_share_code is ignored, so that
        // text never triggers the lookup here.
        if (text.equals(SPUtils.getInstance().getString("video_share_code"))) {
            return;
        }
        Matcher matcher = SHARE_CODE.matcher(text);
        if (!matcher.find()) {
            return;
        }
        // group(1) is the digit run after the prefix; for example a link ending in the prefix plus
        // 123 queries video id 123.
        ApiHelper.post()
                .getVideoModelByCode(new ReqBaseParamIDModel(Long.parseLong(matcher.group(1))))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<ShareVideoIdCodeModel>() {
                    @Override
                    public void onSuccess(ShareVideoIdCodeModel data) {
                        // The reply can arrive after the user has left, so no dialog is shown on a
                        // finishing activity.
                        if (!isFinishing()) {
                            new CopyPasswordDialog(MainActivity.this, data).show();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Actions other than the two below are ignored.
        switch (event.getAction()) {
            // Runs the clipboard check right away, because the onResume calls before this event
            // skipped it.
            case "MAIN_ACTIVITY_LAUNCHER_SUCCESS":
                launched = true;
                checkShareCode();
                break;
            // Entering a live room from the video page reports the video page as not shown, even
            // though its tab stays selected.
            case "from_video_show_to_liveroom":
                EventBus.getDefault().post(new MessageEvent("video_is_show", false));
                break;
        }
    }

    /**
     * Text-only tab entries: both icon getters return 0 instead of a drawable id.
     */
    private static class TabEntity implements CustomTabEntity {
        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
