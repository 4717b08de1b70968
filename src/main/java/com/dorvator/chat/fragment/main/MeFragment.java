/*
 * Shows the signed-in user's own profile page: header details, certification, up to three uploaded
 * video thumbnails and today's income, with taps routed to other screens through ARouterHelper.
 * loadData runs from onResume, visibleLoad and lazyLoad and, for non-tourists, fires three
 * independent requests whose callbacks write straight into the views. updateUserUIData caches the
 * fetched user in SPUtils under "KEY_USER_MODEL_MIME". Several click handlers read that cache
 * rather than the field, so a tap before any successful load opens screens with id 0. EventBus
 * registration spans initView to onDestroy, and a scroll listener fades in the title nickname.
 */
package com.dorvator.chat.fragment.main;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.InviteFriendsListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.params.ReqMineIncomingParams;
import com.dorvator.chat.commonlibs.model.params.ReqMyVideoParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.user.UserTodayProfitModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.plugins.PluginShare;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.MNestedScrollView;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.view.dialog.PraiseDialog;
import com.dorvator.chat.view.golden.GoldenConfig;
import com.dorvator.chat.view.popwindow.InviteShareWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    private ImageView ivAvatar;
    private ImageView ivVip;
    private TextView tvUsername;
    private TextView tvUsernameTitle;
    private TextView tvId;
    private TextView tvAge;
    private TextView tvSign;
    private TextView tvPraiseNum;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private TextView tvJewelNum;
    /**
     * Last user returned by getUserInfo. It is set in updateUserUIData before the gender and
     * birthday lines read it, and stays null until the first successful load.
     */
    private UserModel userModel;
    /**
     * Scroll offset clamped to 0..mHeight, used only to derive the title's alpha.
     */
    private int mScrollY = 0;
    /**
     * Scroll distance, in the listener's t units, over which the title nickname fades from
     * transparent to opaque. With 200, t = 50 gives alpha 0.25, and any t of 200 or more gives
     * 1.0.
     */
    private int mHeight = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Registering this same instance again before
        // then makes EventBus throw, and registration relies on the @Subscribe method
        // onMessageEvent existing on this class.
        EventBus.getDefault().register(this);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        ivVip = rootView.findViewById(R.id.iv_vip);
        tvUsername = rootView.findViewById(R.id.tv_username);
        tvUsernameTitle = rootView.findViewById(R.id.tv_username_title);
        tvAge = rootView.findViewById(R.id.tvAge);
        tvId = rootView.findViewById(R.id.tv_id);
        tvSign = rootView.findViewById(R.id.tv_sign);
        tvPraiseNum = rootView.findViewById(R.id.tv_praise_num);
        tvFollowNum = rootView.findViewById(R.id.tv_follow_num);
        tvFansNum = rootView.findViewById(R.id.tv_fans_num);
        tvJewelNum = rootView.findViewById(R.id.tv_jewel_num);
        // Listeners are wired only after the lookups above, because the scroll listener writes to
        // tvUsernameTitle.
        initListener();
    }

    private void initListener() {
        //==0.upload.
        rootView.findViewById(R.id.ivUpload).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Recording is refused while HeartBeatBiz reports an active chat room. A toast
                // asks the user to leave the room first, and the handler returns without routing.
                boolean existChatRoom = HeartBeatBiz.getInstance().existChatRoom();
                if (existChatRoom) {
                    ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
                    return;
                }
                ARouterHelper.AlivcSvideoRecordActivity(true, "");
            }
        });
        //==1.userDetail.
        rootView.findViewById(R.id.consUserInfo).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the cached user, not the userModel field, so it reflects whatever
                // updateUserUIData last persisted. With no cache yet, the detail screen is opened
                // with id 0.
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                ARouterHelper.UserDetailActivity(userModel == null ? 0L : userModel.getId());
            }
        });
        //==2.userDetail.
        rootView.findViewById(R.id.tv_my_work).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                ARouterHelper.UserDetailActivity(userModel == null ? 0L : userModel.getId());
            }
        });
        //==3.praise.
        rootView.findViewById(R.id.cons_praise).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                PraiseDialog praiseDialog;
                // The dialog shows the cached virtual praise count only when the user, its
                // snapshot and the count all pass EmptyUtils.isNotEmpty. Any missing level falls
                // back to the string "0", so the dialog is always built with a value.
                if (EmptyUtils.isNotEmpty(userModel) && EmptyUtils.isNotEmpty(userModel.getVcUserSnapshot()) && EmptyUtils.isNotEmpty(userModel.getVcUserSnapshot().getVirtualPraiseNum())) {
                    praiseDialog = new PraiseDialog(getContext(), String.valueOf(userModel.getVcUserSnapshot().getVirtualPraiseNum()));
                } else {
                    praiseDialog = new PraiseDialog(getContext(), "0");
                }
                praiseDialog.show();
            }
        });
        //==4.follow.
        rootView.findViewById(R.id.cons_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                // Same fallback as the other handlers: no cached user means the screen is opened
                // for id 0.
                ARouterHelper.FollowActivity(userModel == null ? 0L : userModel.getId());
            }
        });
        //==5.fans.
        rootView.findViewById(R.id.cons_fans).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                ARouterHelper.FansActivity(userModel == null ? 0L : userModel.getId());
            }
        });
        //==5.charge.
        rootView.findViewById(R.id.tv_charge).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.AssetsChargeActivity();
            }
        });
        //==5.wallet.
        rootView.findViewById(R.id.cons_wallet).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MineWalletActivity();
            }
        });
        //==6.profit.
        rootView.findViewById(R.id.cons_profit).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MineIncomeActivity();
            }
        });

        // Invite and activity taps are delegated to inviteFriends and jumpToGoldPage, which carry
        // their own guards.
        rootView.findViewById(R.id.cons_invite_friend).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                inviteFriends();
            }
        });
        rootView.findViewById(R.id.layout_golden).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jumpToGoldPage();
            }
        });
        //==9.setting.
        rootView.findViewById(R.id.cons_setting).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.SettingActivity();
            }
        });
        //滑动改变标题透明度
        MNestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        nestedScrollView.setListener(new MNestedScrollView.MNestedScrollChangedListener() {
            // Previous scroll position, kept per listener instance. After an update it holds the
            // clamped value; after a skipped event it holds the raw t.
            int lastScrollY = 0;

            @Override
            public void onMNestedScrollChanged(int l, int t, int oldl, int oldt) {
                // The alpha is recomputed only when the previous position was below mHeight. Trace
                // with mHeight 200: t of 150 then 250 gives alpha 0.75 then 1.0, with lastScrollY
                // stored as 200. Later events skip the update but store the raw t, say 300.
                // Scrolling back to 100 is skipped once, and then t 90 gives alpha 0.45.
                if (lastScrollY < mHeight) {
                    t = Math.min(mHeight, t);
                    mScrollY = (t > mHeight ? mHeight : t);
                    tvUsernameTitle.setAlpha(mScrollY * 1.0f / mHeight);
                }
                lastScrollY = t;
            }
        });
    }

    /**
     * The isEnterActivity flag on the shared GoldenConfig instance acts as an in-flight guard:
     * while a token request is pending, further taps return immediately.
     */
    private void jumpToGoldPage() {
        boolean enterActivity = GoldenConfig.getInstance().isEnterActivity;
        if (enterActivity) {
            return;
        }
        // When the activity status is off, only a toast saying the activity has ended is shown,
        // and no request is made.
        boolean status = GoldenConfig.getInstance().getStatus(false);
        if (!status) {
            ToastMsg.showErrorToast("活动已结束");
        } else {
            // Set before the request and cleared in both onSuccess and onError, so at most one
            // token request is pending from these taps.
            GoldenConfig.getInstance().isEnterActivity = true;
            ApiHelper.post().queryToken()
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<String>() {

                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            // The token is appended directly to the H5 base URL with no separator,
                            // so the base must already end where the token belongs.
                            String url = ApiHelper.getActivityH5Url() + data;
                            Log.w("info", "loadForRequest : RedPacketActivity");
                            ARouterHelper.RedPacketActivity(url);
                            // Cleared after routing so a later tap can request a fresh token.
                            GoldenConfig.getInstance().isEnterActivity = false;
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            GoldenConfig.getInstance().isEnterActivity = false;
                        }
                    });
        }
    }

    /**
     * Opens the share popup. The chosen platform arrives later in share(), which needs the system
     * config before it can build the link.
     */
    private void inviteFriends() {
        new InviteShareWindow(getContext(), new InviteFriendsListener() {
            @Override
            public void share(int platformType) {
                // Uses the cached system config when present. Otherwise it fetches the config,
                // caches it under the same key for later taps, and shares from the success
                // callback; only that success path shares.
                SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
                if (systemConfigModel == null) {
                    ApiHelper.post().systemConfiguration()
                            .compose(SchedulerTransformer.transformer(MeFragment.this))
                            .subscribe(new RetrofitCallback<SystemConfigModel>() {
                                @Override
                                public void onSuccess(final SystemConfigModel data) {
                                    super.onSuccess(data);
                                    SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                                    openSharePlatform(platformType, data);
                                }
                            });
                } else {
                    openSharePlatform(platformType, systemConfigModel);
                }
            }
        });

    }

    /**
     * Builds the share from the cached user and the share-friends rule in the config. getBizRule
     * is dereferenced unchecked, so the config must carry it. A missing user or share rule shows a
     * network-error toast instead.
     */
    private void openSharePlatform(int platformType, SystemConfigModel systemConfigModel) {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        SystemConfigModel.ShareFriendsBean shareFriend = systemConfigModel.getBizRule().getShareFriends();
        if (userModel != null && shareFriend != null) {
            // The link is the configured web URL with the user id appended directly; id 42 adds
            // "42" to the end of that URL. The user's avatar URL is the last argument.
            PluginShare.getInstance().share(platformType,
                    shareFriend.getTitle(),
                    shareFriend.getDes(),
                    shareFriend.getWebUrl() + userModel.getId(),
                    userModel.getAvatarUrl());
        } else {
            ToastMsg.showErrorToast("网络连接错误，请稍后再试!");
        }
    }

    @Override
    protected void visibleLoad() {
        super.visibleLoad();
        loadData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }


    /**
     * visibleLoad, lazyLoad and onResume all call loadData, so one visit can trigger it more than
     * once. Each run re-issues the requests, and the callbacks simply overwrite the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // Set before the tourist check, so it is true even when no request is made.
        hasSuccessRequest = true;
        // Tourists get no requests, so the views keep whatever the layout or an earlier load left
        // in them.
        if (LoginBiz.isTourist()) {
            return;
        }
        // The three requests run independently, with no ordering between their callbacks.
        getUserInfo();
        getVideoData();
        queryMyIncome();
    }

    private void setGoldenInfo() {
        View golden = rootView.findViewById(R.id.layout_golden);
        TextView tvInvite = rootView.findViewById(R.id.tv_invite_friend);
        TextView tvMore = rootView.findViewById(R.id.tv_invite_more);
        boolean status = GoldenConfig.getInstance().getStatus(false);
        if (status) {
            golden.setVisibility(View.VISIBLE);
            tvInvite.setText("赚钱任务");
            tvMore.setText("赚现金");
        } else {
            golden.setVisibility(View.GONE);
            tvInvite.setText("邀请朋友");
            tvMore.setText("");
        }
    }

    private void queryMyIncome() {
        // The income request carries these five business-type codes, passed through
        // ReqMineIncomingParams.
        List<String> associatedBizTypes = new ArrayList<>();
        associatedBizTypes.add("UserGiftReceive");
        associatedBizTypes.add("PromoteUserGiftRebate");
        associatedBizTypes.add("UserProfitTaxReturn");
        associatedBizTypes.add("RoomOwnerRoomGiftRebate");
        associatedBizTypes.add("LuckyTurntableRebate");
        ApiHelper.post().queryMineProfit(new ReqMineIncomingParams(associatedBizTypes))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<UserTodayProfitModel>() {

                    @Override
                    public void onSuccess(UserTodayProfitModel data) {
                        super.onSuccess(data);
                        // A zero balance leaves tvMineIncome untouched, so it keeps the layout
                        // text or an earlier non-zero value. Otherwise the balance goes through
                        // StringUtils.fenToYuan and is shown with a leading "+" and a trailing 元.
                        if (0 != (data.getTodayUserProfitBalance())) {
                            TextView tvMineIncome = rootView.findViewById(R.id.tvMineIncome);
                            tvMineIncome.setText("+" + StringUtils.fenToYuan(String.valueOf(data.getTodayUserProfitBalance())) + "元");
                        }

                    }
                });
    }

    private void getVideoData() {
        //网络数据更新
        ReqPageModel<ReqMyVideoParams> reqPageModel = new ReqPageModel<>();
        // Asks for the first page of three items of type "VideoAlbum", matching the three
        // thumbnail slots.
        reqPageModel.setSize(3);
        reqPageModel.setPage(0);
        ReqMyVideoParams imageAlbum = new ReqMyVideoParams("VideoAlbum");
        reqPageModel.setParams(imageAlbum);
        ApiHelper.post().getMineUploadVideoList(reqPageModel)
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {

                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        updateVideoUI(data);
                    }
                });
    }

    private void updateVideoUI(PageModel<VideoShowModel> data) {
        ConstraintLayout consWork = rootView.findViewById(R.id.cons_work);
        ImageView consVideo3 = rootView.findViewById(R.id.consVideo3);
        ImageView consVideo2 = rootView.findViewById(R.id.consVideo2);
        ImageView consVideo1 = rootView.findViewById(R.id.consVideo1);
        // Everything is hidden first, so a shorter list after a longer one does not leave stale
        // thumbnails visible. initVideoUI then re-shows only what it fills.
        consWork.setVisibility(View.GONE);
        consVideo1.setVisibility(View.GONE);
        consVideo2.setVisibility(View.GONE);
        consVideo3.setVisibility(View.GONE);
        List<VideoShowModel> content = data.getContent();
        initVideoUI(consWork, consVideo1, consVideo2, consVideo3, content);
    }

    private void initVideoUI(ConstraintLayout consWork, ImageView consVideo1, ImageView consVideo2, ImageView consVideo3, List<VideoShowModel> content) {
        // Slots are filled in reverse list order: with two items, consVideo1 shows item 1 and
        // consVideo2 shows item 0. A size of 0, or above 3, matches no case, and the whole section
        // stays hidden.
        switch (content.size()) {
            case 3:
                consWork.setVisibility(View.VISIBLE);
                consVideo1.setVisibility(View.VISIBLE);
                consVideo2.setVisibility(View.VISIBLE);
                consVideo3.setVisibility(View.VISIBLE);
                GlideManger.load(consVideo1, content.get(2).getResourceThumbnailUri());
                GlideManger.load(consVideo2, content.get(1).getResourceThumbnailUri());
                GlideManger.load(consVideo3, content.get(0).getResourceThumbnailUri());
                break;
            case 2:
                consWork.setVisibility(View.VISIBLE);
                consVideo1.setVisibility(View.VISIBLE);
                consVideo2.setVisibility(View.VISIBLE);
                GlideManger.load(consVideo1, content.get(1).getResourceThumbnailUri());
                GlideManger.load(consVideo2, content.get(0).getResourceThumbnailUri());
                break;
            case 1:
                consWork.setVisibility(View.VISIBLE);
                consVideo1.setVisibility(View.VISIBLE);
                GlideManger.load(consVideo1, content.get(0).getResourceThumbnailUri());
                break;
        }
    }

    private void getUserInfo() {
        // The result goes straight to updateUserUIData, which also refreshes the SP cache used by
        // the click handlers.
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(final UserModel data) {
                super.onSuccess(data);
                updateUserUIData(data);
            }
        });
    }

    private void updateUserUIData(UserModel data) {
        // The response can arrive after the fragment is detached; returning here avoids touching
        // views and resources at that point.
        if (!isAdded()) {
            return; // 如果Fragment还没有被附加到Activity，就直接返回
        }

        // Stored before the gender and age lines below, which read the field rather than the
        // parameter.
        this.userModel = data;
        changeAuthenticationUI(data);
        // Refreshes the cache the click handlers read, so their ids track the latest load.
        SPUtils.getInstance().put("KEY_USER_MODEL_MIME", data);
        GlideManger.loadAvatar(ivAvatar, data.getAvatarUrl());
        tvUsername.setText(data.getNickname());
        tvUsernameTitle.setText(data.getNickname());
        String address = StringUtils.getAddress(data.getLastLocationProvince(), data.getLastLocationRegion());
        // With no address, the line is "ID:" plus the room number, for example "ID:1001".
        // Otherwise two spaces, a bar, two spaces and the address follow the number.
        if (TextUtils.isEmpty(address)) {
            tvId.setText("ID:" + data.getRoomNo());
        } else {
            tvId.setText("ID:" + data.getRoomNo() + "  |  " + address);
        }
        // getCharacteristics here and getVcUserSnapshot below are dereferenced unchecked, so the
        // user must carry both. Only a null signature hides the line; an empty one is shown blank.
        if (null == data.getCharacteristics().getPersonalSign()) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setText(data.getCharacteristics().getPersonalSign());
            tvSign.setVisibility(View.VISIBLE);
        }
        tvPraiseNum.setText(FormatNumUtils.numberFormat(data.getVcUserSnapshot().getVirtualPraiseNum()));
        tvFollowNum.setText(String.valueOf(data.getVcUserSnapshot().getAttentionNum()));
        tvFansNum.setText(String.valueOf(data.getVcUserSnapshot().getFansNum()));
        tvJewelNum.setText(String.valueOf(data.getLipoBalance()));
        // A gender other than "Male" or "Female" leaves whatever icon the view already had.
        if ("Male".equals(userModel.getGender())) {
            Drawable drawableMan = ResUtil.getDrawable(R.mipmap.icon_gender_man_white);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first; without them the icon would not appear.
            drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawableMan, null);
        } else if ("Female".equals(userModel.getGender())) {
            Drawable drawableWoMan = ResUtil.getDrawable(R.mipmap.icon_gender_woman_white);
            drawableWoMan.setBounds(0, 0, drawableWoMan.getMinimumWidth(), drawableWoMan.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawableWoMan, null);
        }
        tvAge.setText(StringUtils.birthday2age(userModel.getBirthday()));
        TextView tv_agent = (TextView) this.findViewById(R.id.tv_agent);
        boolean enable = "Yes".equalsIgnoreCase(data.getEnableApplyAgent());
        // Only "Approved" and "Enable" count as already being a promoter. Every other status,
        // including null, gets the apply label.
        if (!"Approved".equals(data.getAgentStatus()) && !"Enable".equals(data.getAgentStatus())) {
            tv_agent.setText("成为推广员");
        } else {
            tv_agent.setText("推广员");
        }
        // The listener is replaced on every load and captures this response, so a tap routes by
        // the latest status. "Pending" opens AgentActivity; anything else opens the result screen
        // with that status.
        rootView.findViewById(R.id.cons_agent).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if ("Pending".equals(data.getAgentStatus())) {
                    ARouterHelper.AgentActivity();
                } else {
                    ARouterHelper.AgentResultActivity(data.getAgentStatus());
                }
            }
        });
    }

    /**
     * 个人主页推广员label点击
     *
     * @param agentStatus
     * @return void
     */
    private void agentJump(String agentStatus) {
        int type = -1;
        switch (agentStatus) {
            case "Pending":
                type = 0;//立即申请
                break;
            case "Applied":
                type = 1;//审核中
                break;
            case "Rejected":
                type = 2;//审核未通过
                break;
            case "Approved":
                type = 3;//审核通过
                break;
            case "Enable":
                type = 4;//审核通过
                break;
        }
        switch (type) {
            case 0:
                ARouterHelper.AgentPosterActivity();
                break;
            case 1:
                ARouterHelper.AgentResultActivity(agentStatus);
                break;
            case 2:
                if (SPUtils.getInstance().getBoolean("AGENT_REJECTED_FIRST_IN_HOME", true)) {
                    SPUtils.getInstance().put("AGENT_REJECTED_FIRST_IN_HOME", false);
                    ARouterHelper.AgentResultActivity(agentStatus);
                } else {
                    ARouterHelper.AgentPosterActivity();
                }
                break;
            case 3:
            case 4:
                if (SPUtils.getInstance().getBoolean("AGENT_APPROVED_FIRST_IN_HOME", true)) {
                    SPUtils.getInstance().put("AGENT_APPROVED_FIRST_IN_HOME", false);
                    ARouterHelper.AgentResultActivity(agentStatus);
                } else {
                    getAgentToken();
                }
                break;
            default:
                ARouterHelper.AgentResultActivity(agentStatus);
                break;
        }

    }

    private void getAgentToken() {
        ApiHelper.post().getToken()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (EmptyUtils.isNotEmpty(data)) {
                            String agentHomeUrl = ApiHelper.getAgentH5Url() + data;
                            ARouterHelper.WebViewActivity(agentHomeUrl);
                        } else {
                            ToastMsg.showErrorToast("进入推广员管理平台失败，请稍后再试！");
                        }
                    }
                });
    }

    private void changeAuthenticationUI(UserModel data) {
        // Without auth info, the header keeps its current height and certification label.
        if (null == data.getAuthenticInfo()) {
            return;
        }
        TextView tvCertification = rootView.findViewById(R.id.tvCertification);
        LinearLayout cons_top_bg = rootView.findViewById(R.id.cons_top_bg);
        ViewGroup.LayoutParams topBgParams = cons_top_bg.getLayoutParams();
        // Type 1 hides the label and sets the header to 280dp. Types 2 to 4 show the info's
        // content, use the personal icon for 2 and the company icon for 3 and 4, and size the
        // header from dp_304. Any other value changes nothing. Editing the params object alone
        // does not relayout, hence the setLayoutParams call in each case.
        switch (UserAuthTypeBiz.authType(data.getAuthenticInfo())) {
            case 1: //1.个人（模特）验证
                tvCertification.setVisibility(View.GONE);
                topBgParams.height = SizeUtils.dp2px(280);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cons_top_bg.setLayoutParams(topBgParams);
                break;
            case 2:  //2.业务员绑定的企业认证
                tvCertification.setVisibility(View.VISIBLE);
                tvCertification.setText(data.getAuthenticInfo().getContent());
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_304);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cons_top_bg.setLayoutParams(topBgParams);
                Drawable drawablePer = ResUtil.getDrawable(R.mipmap.icon_personal_certification);
                drawablePer.setBounds(0, 0, drawablePer.getMinimumWidth(), drawablePer.getMinimumHeight());
                tvCertification.setCompoundDrawables(drawablePer, null, null, null);
                break;
            case 3: //3.个人工商户验证
                tvCertification.setVisibility(View.VISIBLE);
                tvCertification.setText(data.getAuthenticInfo().getContent());
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_304);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cons_top_bg.setLayoutParams(topBgParams);
                Drawable drawableCom = ResUtil.getDrawable(R.mipmap.icon_company_certification);
                drawableCom.setBounds(0, 0, drawableCom.getMinimumWidth(), drawableCom.getMinimumHeight());
                tvCertification.setCompoundDrawables(drawableCom, null, null, null);
                break;
            case 4: //4.个人工商户验证
                tvCertification.setVisibility(View.VISIBLE);
                tvCertification.setText(data.getAuthenticInfo().getContent());
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_304);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cons_top_bg.setLayoutParams(topBgParams);
                Drawable drawableCom1 = ResUtil.getDrawable(R.mipmap.icon_company_certification);
                drawableCom1.setBounds(0, 0, drawableCom1.getMinimumWidth(), drawableCom1.getMinimumHeight());
                tvCertification.setCompoundDrawables(drawableCom1, null, null, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getAction()) {
            default:
                //空实现
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, matching the register in initView, so the bus stops holding
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
