package com.dorvator.chat.im.recent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.params.ReqCommentNoticeParams;
import com.dorvator.chat.commonlibs.model.user.RecentContactModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 最近联系人列表（会话列表），顶部是评论、赞（带未读数）和联系人入口："admin" 系统通知不在列表里，由消息页的系统消息入口打开
 */
public class RecentContactsFragment extends BaseFragment {

    private RecentContactAdapter adapter;
    private LoadingLayout loadingLayout;
    private RecentContactsCallback callback;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_fragment_recent_contacts;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentContactAdapter();
        recyclerView.setAdapter(adapter);
        View.OnClickListener entryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.commentNotice) {
                    ARouterHelper.NoticeCommentActivity();
                } else if (v.getId() == R.id.praiseNotice) {
                    ARouterHelper.NoticePraiseActivity();
                } else {
                    ARouterHelper.FriendsContactActivity(FriendsContactActivity.FROM_MODULE_FRIENDS_CONTACT);
                }
            }
        };
        findViewById(R.id.commentNotice).setOnClickListener(entryListener);
        findViewById(R.id.praiseNotice).setOnClickListener(entryListener);
        findViewById(R.id.friendsContact).setOnClickListener(entryListener);
        registerObservers(true);
        loadRecentContacts();
    }

    /**
     * 打开评论、赞列表会把它们设为已读，回到这里时重新查询未读数
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!LoginBiz.isTourist()) {
            queryNoticeUnreadNum((MsgView) findViewById(R.id.commentMsgTip), "Comment", "Reply", "At");
            queryNoticeUnreadNum((MsgView) findViewById(R.id.praiseMsgTip), "VideoThumb", "CommentThumb");
        }
    }

    private void queryNoticeUnreadNum(final MsgView tip, String... types) {
        ApiHelper.post()
                .requestNoticeUnReadNum(new ReqCommentNoticeParams(Arrays.asList(types)))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        if (data != null && data > 0) {
                            UnreadMsgUtils.show(tip, data);
                        } else {
                            tip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(changedObserver, register);
        service.observeRecentContactDeleted(deletedObserver, register);
    }

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (recents == null || !isAdded()) {
                    return;
                }
                List<RecentContact> list = new ArrayList<>();
                for (RecentContact recent : recents) {
                    if (!"admin".equalsIgnoreCase(recent.getContactId())) {
                        list.add(recent);
                    }
                }
                withUsers(list, new ResultCallback<List<RecentContactModel>>() {
                    @Override
                    public void onResult(List<RecentContactModel> models) {
                        hasSuccessRequest = true;
                        adapter.setNewData(models);
                        adapter.notifyData();
                        showState();
                        if (callback != null) {
                            callback.onRecentContactsLoaded();
                        }
                        notifyUnreadCount();
                    }
                });
            }
        });
    }

    /**
     * 按云信账号批量查询用户资料，没有关联用户的会话不显示
     */
    private void withUsers(final List<RecentContact> recents, final ResultCallback<List<RecentContactModel>> cb) {
        if (recents.isEmpty()) {
            cb.onResult(new ArrayList<RecentContactModel>());
            return;
        }
        List<String> accids = new ArrayList<>();
        for (RecentContact recent : recents) {
            accids.add(recent.getContactId());
        }
        ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(accids))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                    @Override
                    public void onSuccess(Map<String, UserModel> users) {
                        super.onSuccess(users);
                        List<RecentContactModel> models = new ArrayList<>();
                        for (RecentContact recent : recents) {
                            UserModel user = users == null ? null : users.get(recent.getContactId());
                            if (user != null) {
                                RecentContactModel model = new RecentContactModel();
                                model.setRecentContact(recent);
                                model.setUserModel(user);
                                models.add(model);
                            }
                        }
                        cb.onResult(models);
                    }
                });
    }

    private void showState() {
        if (EmptyUtils.isEmpty(adapter.getData())) {
            loadingLayout.showEmpty("暂时还没有消息哟...");
        } else {
            loadingLayout.showContent();
        }
    }

    private void notifyUnreadCount() {
        if (callback != null) {
            callback.onUnreadCountChange(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        }
    }

    private final Observer<List<RecentContact>> changedObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            withUsers(new ArrayList<>(recents), new ResultCallback<List<RecentContactModel>>() {
                @Override
                public void onResult(List<RecentContactModel> models) {
                    adapter.onRecentContactChanged(models);
                    showState();
                    notifyUnreadCount();
                }
            });
        }
    };

    private final Observer<RecentContact> deletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recent) {
            adapter.onRecentContactDelete(recent);
            showState();
            notifyUnreadCount();
        }
    };
}
