/*
 * Chat-details screen for one peer user whose id arrives in the launching intent. onCreate injects
 * that id, wires the name row to the user's profile and the more row to that user's settings, then
 * queries the user; on success it shows the nickname and looks up the IM recent-contact record for
 * the user's account. The sticky row appears only once that record exists; tapping it flips a
 * sticky bit in the record's tag and saves the record through the IM message service.
 */
package com.dorvator.chat.activity.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.im.recent.RecentContactAdapter;

/**
 * 聊天详情：对方资料入口、置顶聊天、拉黑/举报
 */
@Route(path = "/app/contact/ChatDetailActivity")
public class ChatDetailActivity extends BaseActivity {

    @Autowired
    long chatUserId;

    private TextView tvSticky;
    private RecentContact recentContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the query below, which would otherwise send the default id 0.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_chat_detail);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("聊天详情");
        tvSticky = findViewById(R.id.tv_sticky);
        findViewById(R.id.tv_username).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(chatUserId);
            }
        });
        findViewById(R.id.tv_more).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.TargetUserSettingActivity(chatUserId);
            }
        });
        tvSticky.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isSticky()) {
                    // Only the sticky bit changes; any other bits already stored in the tag are
                    // kept.
                    recentContact.setTag(recentContact.getTag() & ~RecentContactAdapter.RECENT_TAG_STICKY);
                } else {
                    recentContact.setTag(recentContact.getTag() | RecentContactAdapter.RECENT_TAG_STICKY);
                }
                // The changed tag is saved to the IM service first, then the label is refreshed
                // from the same in-memory record.
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
                updateSticky();
            }
        });
        ApiHelper.post().queryUser(new ReqUserModel(chatUserId))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        super.onSuccess(user);
                        ((TextView) findViewById(R.id.tv_username)).setText(user.getNickname());
                        // Without an IM account no record is looked up, recentContact stays null
                        // and updateSticky hides the sticky row.
                        if (user.getYunxinAccount() != null) {
                            recentContact = NIMClient.getService(MsgService.class)
                                    .queryRecentContact(user.getYunxinAccount().getAccid(), SessionTypeEnum.P2P);
                        }
                        updateSticky();
                    }
                });
    }

    private boolean isSticky() {
        // Reads recentContact directly, so it needs a non-null record.
        return (recentContact.getTag() & RecentContactAdapter.RECENT_TAG_STICKY) != 0;
    }

    private void updateSticky() {
        // Also runs after each toggle to swap the label between its pin and unpin texts.
        tvSticky.setVisibility(recentContact == null ? View.GONE : View.VISIBLE);
        if (recentContact != null) {
            tvSticky.setText(isSticky() ? "取消置顶" : "置顶聊天");
        }
    }
}
