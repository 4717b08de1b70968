/*
 * Settings sheet for another user's profile, offering block or unblock, report, and unfollow.
 * onCreate injects userId, hides the unfollow entry, wires the listeners and then fetches the
 * user. queryUser stores the UserModel, and updateViews derives the block label and the unfollow
 * visibility from it. Each relation change first updates userModel locally, then refreshes the
 * views and posts an ACTION_USER_LOCAL_CHANGE event carrying a UserRelationModel with the type and
 * userId.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 他人主页的更多设置：取消关注、拉黑/解除拉黑、举报
 */
@Route(path = "/app/mine/TargetUserSettingActivity")
public class TargetUserSettingActivity extends BaseActivity {

    @Autowired
    long userId;

    /**
     * Stays null until queryUser succeeds. The block click checks for null, and the unfollow entry
     * only becomes visible after a load.
     */
    private UserModel userModel;
    private TextView tvBlack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_target_user_setting);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("更多");
        tvBlack = findViewById(R.id.tv_black);
        // The unfollow entry starts hidden, so it cannot be tapped before userModel exists.
        // updateViews shows it only when the user is followed.
        findViewById(R.id.tv_cancel_follow).setVisibility(View.GONE);
        initListener();
        queryUser();
    }

    private void queryUser() {
        ApiHelper.post().queryUser(new ReqUserModel(userId))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        userModel = data;
                        updateViews();
                    }
                });
    }

    private void updateViews() {
        tvBlack.setText(userModel.isInUserBlackList() ? "解除拉黑" : "拉黑");
        // A missing favour snapshot counts as not following.
        boolean following = userModel.getUserFavorSnapshot() != null && userModel.getUserFavorSnapshot().isAttention();
        findViewById(R.id.tv_cancel_follow).setVisibility(following ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        tvBlack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (userModel == null) {
                    return;
                }
                // black is the target state. Example: isInUserBlackList() is false, so black is
                // true, the dialog asks whether to block, and confirming calls changeBlack(true),
                // which uses foreverKickMember.
                boolean black = !userModel.isInUserBlackList();
                DialogPretty.getInstance().showAlertDialog(black ? "拉黑后对方将无法关注你、给你发消息，是否拉黑?" : "是否解除拉黑?", "确定",
                        (dialog, which) -> changeBlack(black), "取消", null);
            }
        });
        findViewById(R.id.tv_report).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserReportActivity(userId, "UserProfile");
            }
        });
        findViewById(R.id.tv_cancel_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ApiHelper.post().getCancelFollowUser(new ReqTargetUserId(userId))
                        .compose(SchedulerTransformer.transformer(TargetUserSettingActivity.this))
                        .subscribe(new RetrofitCallback<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                // The entry is visible only when the snapshot is non-null and
                                // attention is set, so the snapshot exists here. Setting "No"
                                // makes updateViews hide the entry again.
                                userModel.getUserFavorSnapshot().setAttentionStatus("No");
                                updateViews();
                                EventBus.getDefault().post(new MessageEvent("ACTION_USER_LOCAL_CHANGE", new UserRelationModel(UserRelationModel.ATTENTION_CANCEL, userId)));
                            }
                        });
            }
        });
    }

    private void changeBlack(boolean black) {
        RetrofitCallback<Object> callback = new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastMsg.showOKToast(black ? "拉黑成功" : "解除拉黑成功");
                        userModel.setInUserBlackList(black);
                        // Blocking also clears the local follow state, so the unfollow entry
                        // hides. Unblocking leaves the follow state as it was.
                        if (black && userModel.getUserFavorSnapshot() != null) {
                            userModel.getUserFavorSnapshot().setAttentionStatus("No");
                        }
                        updateViews();
                        EventBus.getDefault().post(new MessageEvent("ACTION_USER_LOCAL_CHANGE",
                                new UserRelationModel(black ? UserRelationModel.PULL_BLACK : UserRelationModel.PULL_BLACK_CANCEL, userId)));
                    }
                };
        // Block and unblock call different endpoints but share one callback. That callback derives
        // its toast, local flag and event type from the same black value.
        if (black) {
            ApiHelper.post().foreverKickMember(new ReqTargetUserId(userId)).compose(SchedulerTransformer.transformer(this)).subscribe(callback);
        } else {
            ApiHelper.post().getRemoveUserFromBlackList(new ReqTargetUserId(userId)).compose(SchedulerTransformer.transformer(this)).subscribe(callback);
        }
    }
}
