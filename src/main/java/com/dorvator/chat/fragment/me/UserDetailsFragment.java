/*
 * Shows a user's profile page, either the locally stored user's own page or another user's, with a
 * collapsing header, follow and message actions, and a tab pager of that user's videos. Setup
 * reads the target user id and compares it with the id of the stored user to decide own versus
 * other. It builds the pager once with zero counts, then requests the profile, and a successful
 * profile reply triggers the video and like count requests that retitle the tabs. Follow and
 * unfollow replies are not applied directly; they are posted as EventBus relation events and
 * applied in onMessageEvent, the same path used for changes made on other screens. The loaded
 * profile is kept in userModel, which the click handlers and the bottom menu read, and it is null
 * until the first successful load.
 */
package com.dorvator.chat.fragment.me;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.PageModel;
import com.dorvator.chat.commonlibs.model.ReqPageModel;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.model.params.ReqUserUploadModelParams;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.loading.LoadingLayout;
import com.dorvator.chat.view.dialog.PraiseDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailsFragment extends BaseFragment {
    public static final String TAG = UserDetailsFragment.class.getSimpleName();
    /**
     * Action other screens post to switch this page to another user; its message must be a Long
     * user id, because onMessageEvent casts it directly.
     */
    public static final String UPDATE_PAGE_DATA = "UPDATE_PAGE_DATA";
    /**
     * Id of the user stored under KEY_USER_MODEL_MIME; it stays 0 when nothing is stored, and
     * isMineHome compares it with userId.
     */
    private long mineUserModelId = 0L;
    /**
     * Selected tab index, written by both the tab listener and the pager listener, kept across
     * saved state, and reapplied by updateViewPagerUI every time the titles are rebuilt.
     */
    private int currentPosition = 0;
    /**
     * Latest profile from queryUser; null until the first successful load, which is why the menu,
     * avatar, praise, follow and fans handlers check it and show a toast instead of acting.
     */
    private UserModel userModel;
    /**
     * Read from the "userId" argument; it stays 0 without arguments and is replaced when an
     * UPDATE_PAGE_DATA event arrives.
     */
    private long userId;
    /**
     * Set by the first updateViewPagerUI call; later calls only retitle, and onResume refreshes
     * the profile only once it is true.
     */
    private boolean isMenuAndPageCreated = false; // 菜单和viewPager是否已经创建
    private LoadingLayout loadingLayout;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;
    private OnUserDetailsListener listener;

    public void setListener(OnUserDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the id under "userId", the key initViews reads back; a fragment created without this
     * factory gets userId 0.
     */
    public static UserDetailsFragment getInstance(long userId) {
        UserDetailsFragment fragment = new UserDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewStateRestored.
        outState.putInt("currentPosition", currentPosition);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Null on first creation, so currentPosition keeps its default of 0, the first tab.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    protected void initView() {
        // The steps run in this order because initViews fetches the views and ids that the title
        // bar, the listeners and the data load all depend on.
        super.initView();
        initViews();
        initTitleBarStatus();
        initListener();
        initData();
    }

    private void initViews() {
        // userId must be known before updateMenuUI and updateViewPagerUI below, since both decide
        // own versus other through isMineHome.
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
        }
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        loadingLayout = findViewById(R.id.loading_layout);
        viewpager = findViewById(R.id.viewPager);

        slidingTabLayout = findViewById(R.id.tabLayout);
        // Both this listener and the pager listener below write currentPosition, so tapping a tab
        // and swiping the pager both keep it current.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Read before the menu and pager are built; with no stored user the id stays 0, so the
        // page counts as own only when userId is 0 too.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        if (userModel != null) {
            mineUserModelId = userModel.getId();
        }
        // The header starts expanded, so the white icon set is shown first.
        updateMenuUI(true);
        // Builds the pager with zero counts, giving titles such as 作品0 and 喜欢0, so the tabs appear
        // before the counts arrive; this call also sets isMenuAndPageCreated.
        updateViewPagerUI(0,0);
    }

    private void initListener() {
        findViewById(R.id.ivBack).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // setListener must have been called before the back button is tapped, because the
                // listener is used here without a null check.
                listener.onBackViewClick();
            }
        });

        findViewById(R.id.ivMenu).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Accounts for which LoginBiz.isTourist() is true go to mobile login before the
                // null-profile check; the follow and fans handlers use the same order.
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                if (userModel == null) {
                    ToastMsg.showInfoToast("暂无网络");
                    return;
                }

                // The own page opens profile editing; another user's page opens settings for that
                // user id.
                if (isMineHome()) {
                    ARouterHelper.UserDataEditActivity();
                } else {
                    ARouterHelper.TargetUserSettingActivity(userId);
                }
            }
        });

        findViewById(R.id.iv_avatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap while no profile is loaded also retries the profile request, unlike the
                // other handlers, which only show the toast.
                if (userModel == null) {
                    ToastMsg.showInfoToast("暂无网络");
                    queryUserData();
                    return;
                }
                if (mineUserModelId == userModel.getId()) { // 自己的用户信息，进行头像编辑
                    ARouterHelper.ShowAvatarActivity(userModel.getAvatarUrl(), true);
                } else {
                    ARouterHelper.WatchMessagePictureCustomActivity(userModel.getAvatarUrl());
                }
            }
        });

        findViewById(R.id.cons_praise).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (userModel == null) {
                    ToastMsg.showInfoToast("暂无网络");
                    return;
                }
                // Shows the virtual praise count as a plain string, whereas tv_praise_num formats
                // the same value through FormatNumUtils.
                PraiseDialog praiseDialog = new PraiseDialog(getActivity(), String.valueOf(userModel.getVcUserSnapshot().getVirtualPraiseNum()));
                praiseDialog.show();
            }
        });

        // The follow and fans entries both pass the page's userId rather than the stored user's
        // id.
        findViewById(R.id.cons_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                if (userModel == null) {
                    ToastMsg.showInfoToast("暂无网络");
                    return;
                }

                // 进入关注页面
                ARouterHelper.FollowActivity(userId);
            }
        });

        findViewById(R.id.cons_fans).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                if (userModel == null) {
                    ToastMsg.showInfoToast("暂无网络");
                    return;
                }
                // 进入粉丝页面
                ARouterHelper.FansActivity(userId);
            }
        });
    }

    private void initTitleBarStatus() {
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        Toolbar toolBar = findViewById(R.id.toolBar);
        TextView tvUsername = findViewById(R.id.tvUsernameTitle);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus getTotalScrollRange when
                // fully collapsed, so its absolute value is the distance scrolled.
                int scrollY = Math.abs(verticalOffset);
                // Toolbar alpha follows the scroll fraction: with a total range of 400 and an
                // offset of -100 the fraction is 0.25, and white's alpha of 255 becomes (int)
                // 63.75, which is 63.
                toolBar.setBackgroundColor(changeAlpha(ResUtil.getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));

                // updateMenuUI runs on every offset change, so the icons switch to the dark set as
                // soon as any scrolling starts and return to white only at exactly 0.
                if (scrollY == 0) {// 还没开始滚动
                    tvUsername.setVisibility(View.INVISIBLE);
                    updateMenuUI(true);
                } else {
                    tvUsername.setVisibility(View.VISIBLE);
                    updateMenuUI(false);
                }
                if (scrollY >= appBarLayout.getTotalScrollRange()) {// 完全滚动，即折叠
                    //滚动时判断展开还是折叠状态，做出相应UI变化
                    appBarLayout.setBackgroundColor(ResUtil.getColor(R.color.white));
                } else {
                    // Below full collapse the header shows the bg_me_top image; at full collapse
                    // it turns plain white to match the now opaque toolbar.
                    appBarLayout.setBackgroundResource(R.mipmap.bg_me_top);
                }
            }
        });
    }


    /**
     * @param color    基色
     * @param fraction 当前的比例
     * @return 渐变色
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the RGB channels and scales only alpha; for a fraction between 0 and 1, 0 gives
        // full transparency and 1 keeps the base alpha.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Picks the icon pair for the header state: white icons over the expanded image and dark ones
     * over the white collapsed bar, with an edit icon as the menu on the own page and a more icon
     * otherwise. Views are looked up on every call.
     */
    private void updateMenuUI(boolean isShowWhite) {
        ImageView ivMenu = findViewById(R.id.ivMenu);
        ImageView ivBack = findViewById(R.id.ivBack);
        if (isShowWhite) {
            if (mineUserModelId == userId) {
                ivMenu.setImageResource(R.mipmap.icon_edit_user_info);
            } else {
                ivMenu.setImageResource(R.mipmap.icon_menu_more_white);
            }
            ivBack.setImageResource(R.mipmap.icon_layout_back_white);
        } else {
            if (mineUserModelId == userId) {
                ivMenu.setImageResource(R.mipmap.icon_edit_user_info_black);
            } else {
                ivMenu.setImageResource(R.mipmap.icon_menu_more_black);
            }
            ivBack.setImageResource(R.mipmap.icon_arrow_left_gray);
        }
    }

    private void updateUI(UserModel data) {
        // Network callbacks can arrive after the fragment is detached, and this guard skips view
        // updates then.
        if (!isAdded()) return;

        // Assigned before the helper calls because updateBottomMenuUI and the gender and age lines
        // below read the field, not the parameter.
        this.userModel = data;

        changeAuthenticationUI(data);
        updateBottomMenuUI();

        TextView tvAge = findViewById(R.id.tvAge);
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvUsername = findViewById(R.id.tv_username);
        TextView tvUsernameTitle = findViewById(R.id.tvUsernameTitle);
        TextView tvId = findViewById(R.id.tv_id);
        TextView tvSign = findViewById(R.id.tv_sign);
        TextView tvPraiseNum = findViewById(R.id.tv_praise_num);
        TextView tvFollowNum = findViewById(R.id.tv_follow_num);
        TextView tvFansNum = findViewById(R.id.tv_fans_num);

        GlideManger.loadAvatar(ivAvatar, data.getAvatarUrl());
        tvUsername.setText(data.getNickname());
        tvUsernameTitle.setText(data.getNickname());

        String address = StringUtils.getAddress(data.getLastLocationProvince(),
                data.getLastLocationRegion());

        // With an empty address the line reads like ID:1234; otherwise the address follows after a
        // spaced vertical bar, as in ID:1234  |  and then the address.
        if (TextUtils.isEmpty(address)) {
            tvId.setText("ID:" + data.getRoomNo());
        } else {
            tvId.setText("ID:" + data.getRoomNo() + "  |  " + address);
        }

        // Only null hides the signature; an empty string leaves the view visible with no text.
        if (data.getCharacteristics().getPersonalSign() == null) {
            tvSign.setVisibility(View.GONE);
        } else {
            tvSign.setText(data.getCharacteristics().getPersonalSign());
            tvSign.setVisibility(View.VISIBLE);
        }

        // Only the praise count goes through FormatNumUtils; follow and fan counts are shown as
        // raw numbers.
        tvPraiseNum.setText(FormatNumUtils.numberFormat(data.getVcUserSnapshot().getVirtualPraiseNum()));
        tvFollowNum.setText(String.valueOf(data.getVcUserSnapshot().getAttentionNum()));
        tvFansNum.setText(String.valueOf(data.getVcUserSnapshot().getFansNum()));

        // setBounds is needed because setCompoundDrawables draws with the bounds it is given; a
        // gender other than Male or Female leaves whatever drawable was set before.
        if ("Male".equals(userModel.getGender())) {
            Drawable drawableMan = ResUtil.getDrawable(R.mipmap.icon_gender_man_white);
            drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawableMan, null);
        } else if ("Female".equals(userModel.getGender())) {
            Drawable drawableWoMan = ResUtil.getDrawable(R.mipmap.icon_gender_woman_white);
            drawableWoMan.setBounds(0, 0, drawableWoMan.getMinimumWidth(), drawableWoMan.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawableWoMan, null);
        }

        tvAge.setText(StringUtils.birthday2age(userModel.getBirthday()));
    }

    /**
     * Sizes the header and fills the certification line from the type UserAuthTypeBiz returns:
     * type 1 hides the line at the dp_275 height, type 2 shows the personal icon and types 3 and 4
     * the company icon, both at dp_309. Any other value leaves the header and the line as they
     * were.
     */
    private void changeAuthenticationUI(UserModel data) {
        TextView tvCertification = rootView.findViewById(R.id.tvCertification);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        ViewGroup.LayoutParams topBgParams = appBarLayout.getLayoutParams();
        switch (UserAuthTypeBiz.authType(data.getAuthenticInfo())) {
            case 1:
                tvCertification.setVisibility(View.GONE);
                // The height is also set for type 1, so a reload that drops certification shrinks
                // the header back.
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_275);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayout.setLayoutParams(topBgParams);
                break;
            case 2:
                tvCertification.setVisibility(View.VISIBLE);
                tvCertification.setText(data.getAuthenticInfo().getContent());
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_309);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayout.setLayoutParams(topBgParams);
                Drawable drawablePer = ResUtil.getDrawable(R.mipmap.icon_personal_certification);
                drawablePer.setBounds(0, 0, drawablePer.getMinimumWidth(), drawablePer.getMinimumHeight());
                tvCertification.setCompoundDrawables(drawablePer, null, null, null);
                break;
            case 3:
            case 4:
                tvCertification.setVisibility(View.VISIBLE);
                tvCertification.setText(data.getAuthenticInfo().getContent());
                topBgParams.height = ResUtil.getDimen(R.dimen.dp_309);
                topBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                appBarLayout.setLayoutParams(topBgParams);
                Drawable drawableCom = ResUtil.getDrawable(R.mipmap.icon_company_certification);
                drawableCom.setBounds(0, 0, drawableCom.getMinimumWidth(), drawableCom.getMinimumHeight());
                tvCertification.setCompoundDrawables(drawableCom, null, null, null);
                break;
        }
    }


    /**
     * Builds the bottom bar only for another user's page; on the own page the method does nothing.
     */
    private void updateBottomMenuUI() {
        if (!isAdded()) return;
        if (!isMineHome()) {
            LinearLayout llBottomMenu = findViewById(R.id.llBottomMenu);
            LinearLayout llFollow = findViewById(R.id.llFollow);
            TextView tvFollow = findViewById(R.id.tvFollow);
            View viewLine = findViewById(R.id.viewLine);
            TextView tvSendMsg = findViewById(R.id.tvSendMsg);
            ImageView ivAdd = findViewById(R.id.ivAdd);

            // Views are made visible first so that a rerun after a relation change restores what
            // the previous state hid.
            llBottomMenu.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            tvSendMsg.setVisibility(View.VISIBLE);

            viewLine.setVisibility(View.VISIBLE);
            // The listener is replaced on each call and opens a chat with the accid from the
            // loaded profile's YunxinAccount.
            findViewById(R.id.tvSendMsg).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (LoginBiz.isTourist()) {
                        ARouterHelper.LoginMobileActivity();
                        return;
                    }
                    ARouterHelper.P2PMessageActivity(userModel.getYunxinAccount().getAccid());
                }
            });
            // Mutual status is checked before plain attention, so a mutual follow shows 互相关注
            // rather than 已关注; in both cases a tap unfollows.
            if ("Yes".equals(userModel.getUserFavorSnapshot().getvMutualAttentionStatus())) {
                tvFollow.setText("互相关注");
                ivAdd.setVisibility(View.GONE);
                tvFollow.setTextColor(ResUtil.getColor(R.color.c_999999));
                llFollow.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (LoginBiz.isTourist()) {
                            ARouterHelper.LoginMobileActivity();
                            return;
                        }
                        cancelFollowUser(userModel);
                    }
                });
            } else if ("Yes".equals(userModel.getUserFavorSnapshot().getAttentionStatus())) {
                tvFollow.setText("已关注");
                ivAdd.setVisibility(View.GONE);
                tvFollow.setTextColor(ResUtil.getColor(R.color.c_999999));
                llFollow.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (LoginBiz.isTourist()) {
                            ARouterHelper.LoginMobileActivity();
                            return;
                        }
                        cancelFollowUser(userModel);
                    }
                });
            } else {
                // Not followed yet: the message button and its divider are hidden, and a tap goes
                // through the blacklist check before following.
                tvFollow.setText("关注");
                tvFollow.setTextColor(ResUtil.getColor(R.color.c_f76069));
                viewLine.setVisibility(View.GONE);
                tvSendMsg.setVisibility(View.GONE);
                llFollow.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (LoginBiz.isTourist()) {
                            ARouterHelper.LoginMobileActivity();
                            return;
                        }
                        judgeUserIsInBlackList(userModel);
                    }
                });
            }
        }
    }

    /**
     * Follows directly unless the loaded profile marks the user as blacklisted. In that case a
     * dialog asks to lift the blacklist, and only after that request succeeds is the local flag
     * cleared and the follow sent; the cancel button has no listener, so nothing is sent.
     */
    private void judgeUserIsInBlackList(UserModel userModel) {
        if (userModel.isInUserBlackList()) {
            DialogPretty.getInstance().showAlertDialog("解除拉黑后才可关注对方，是否解除拉黑?", "确定", (dialog, which) -> {
                ApiHelper.post().getRemoveUserFromBlackList(new ReqTargetUserId(userModel.getId()))
                        .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                //  本地设置该user拉黑状态为false
                                userModel.setInUserBlackList(false);
                                addFollowUser();
                            }
                        });
            }, "取消", null);
        } else {
            addFollowUser();
        }
    }

    /**
     * Sends the follow for the page's userId. The UI changes only when the posted type 0
     * ACTION_USER_LOCAL_CHANGE event reaches onMessageEvent, so a failed request leaves the bar as
     * it was.
     */
    private void addFollowUser() {
        ApiHelper.post().followUser(new ReqTargetUserId(userId))
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        EventBus.getDefault().post(new MessageEvent("ACTION_USER_LOCAL_CHANGE", new UserRelationModel(0, userId)));
                    }
                });
    }

    /**
     * Attention becomes Yes, and mutual becomes Yes only when vBeAttentionStatus shows the other
     * user already follows back; the bar is then rebuilt from the updated profile.
     */
    private void updateAddFollowUI() {
        userModel.getUserFavorSnapshot().setAttentionStatus("Yes");
        if ("Yes".equals(userModel.getUserFavorSnapshot().getvBeAttentionStatus()))
            userModel.getUserFavorSnapshot().setvMutualAttentionStatus("Yes");
        updateBottomMenuUI();
    }

    /**
     * Counterpart of addFollowUser: on success it posts a type 1 relation event, which
     * onMessageEvent turns into updateCancelFollowUI.
     */
    private void cancelFollowUser(UserModel userModel) {
        ApiHelper.post().getCancelFollowUser(new ReqTargetUserId(userId))
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        EventBus.getDefault().post(new MessageEvent("ACTION_USER_LOCAL_CHANGE", new UserRelationModel(1, userId)));
                    }
                });
    }

    /**
     * Both attention and mutual status are cleared but vBeAttentionStatus is kept, so following
     * again restores the mutual state.
     */
    private void updateCancelFollowUI() {
        userModel.getUserFavorSnapshot().setAttentionStatus("No");
        userModel.getUserFavorSnapshot().setvMutualAttentionStatus("No");
        updateBottomMenuUI();
    }

    /**
     * The first call attaches the pager with the fragments from getFragments; later calls pass
     * only new titles, so the tab count fixed at first creation stays, even after UPDATE_PAGE_DATA
     * changes userId. Each call ends by reselecting currentPosition so a retitle does not switch
     * tabs.
     */
    private void updateViewPagerUI(long videoNum, long likeNumber) {
        if (isMenuAndPageCreated) {
            slidingTabLayout.setViewPager(viewpager, getTitles(videoNum, likeNumber));
            setSelectItemTextBold();
        } else {
            slidingTabLayout.setViewPager(viewpager, getTitles(videoNum, likeNumber), getActivity(), getFragments());
            setSelectItemTextBold();
            isMenuAndPageCreated = true;
        }
        slidingTabLayout.setCurrentTab(currentPosition);
    }

    private void setSelectItemTextBold() {
        // Guards getTitleView against an index beyond the tab count; for example a restored index
        // of 1 on another user's one-tab page is skipped.
        if (currentPosition < slidingTabLayout.getTabCount()) {
            TextView tv = slidingTabLayout.getTitleView(currentPosition);
            if (tv != null)
                tv.getPaint().setFakeBoldText(true);
            slidingTabLayout.setTextBold(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // True once initView has run; this refresh updates the profile only, not the video counts,
        // and a null reply is ignored.
        if (isMenuAndPageCreated) {
            ApiHelper.post().queryUser(new ReqUserModel(userId))
                    .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                    .subscribe(new RetrofitCallback<UserModel>() {
                        @Override
                        public void onSuccess(UserModel data) {
                            super.onSuccess(data);
                            if (data == null) return;
                            updateUI(data);
                        }
                    });
        }
    }

    /**
     * The page is the own page when the viewed id equals the stored id; both are 0 when there is
     * no stored user and no argument.
     */
    private boolean isMineHome() {
        return mineUserModelId == userId;
    }

    private String[] getTitles(long videoNum, long likeNumber) {
        if (isMineHome()) {
            // For example, an own page with 12 videos and 5 liked gives 作品12 and 喜欢5; another
            // user's page has only the works tab.
            return new String[]{"作品" + videoNum, "喜欢" + likeNumber};
        } else {
            return new String[]{"作品" + videoNum};
        }
    }

    private ArrayList<Fragment> getFragments() {
        // Order must match getTitles: works first, and likes second only on the own page.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(UserHomeVideoFragment.getInstance(userId));
        if (isMineHome()) {
            fragments.add(UserHomeLikeVideoFragment.getInstance(userId));
        }
        return fragments;
    }

    private void initData() {
        queryUserData();
    }

    /**
     * The loading layout switches to content on both success and error, so it does not stay on
     * loading after any reply.
     */
    private void queryUserData() {
        ApiHelper.post().queryUser(new ReqUserModel(userId))
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        super.onSuccess(data);

                        // hasSuccessRequest is inherited from BaseFragment.
                        hasSuccessRequest = true;
                        loadingLayout.showContent();
                        // A null profile leaves the previous UI in place, but the count request
                        // below still runs.
                        if (data != null) {
                            updateUI(data);
                        }
                        //  query video num
                        queryUserVideoNum();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        loadingLayout.showContent();
                    }
                });
    }

    /**
     * The own page counts through getMineUploadVideoList and another user's page through
     * getUserVideoList; both callbacks then branch on isMineHome again.
     */
    private void queryUserVideoNum() {
        if (isMineHome()) {
            queryMineUserVideoNum();
        } else {
            queryTargetUserVideoNum();
        }
    }

    private void queryMineUserVideoNum() {
        ReqPageModel<ReqUserUploadModelParams> reqPageModel = new ReqPageModel<>();
        // Page 1 with size 1 is enough because only getTotalElements is read, not the items.
        reqPageModel.setSize(1);
        reqPageModel.setPage(1);
        ReqUserUploadModelParams imageAlbum = new ReqUserUploadModelParams(userId, "VideoAlbum");
        reqPageModel.setParams(imageAlbum);

        ApiHelper.post().getMineUploadVideoList(reqPageModel)
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // On the own page the video total is carried into the like request, so the
                        // tabs are retitled once with both counts.
                        if (isMineHome()) {
                            queryMineLikeVideoNum(data.getTotalElements());
                        } else {
                            updateViewPagerUI(data.getTotalElements(), 0);
                        }
                    }

                    // Errors are ignored, so the titles keep their earlier counts, which are zeros
                    // at first.
                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    private void queryTargetUserVideoNum() {
        ReqPageModel<ReqUserUploadModelParams> reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(1);
        reqPageModel.setPage(1);
        ReqUserUploadModelParams imageAlbum = new ReqUserUploadModelParams(userId, "VideoAlbum");
        reqPageModel.setParams(imageAlbum);

        ApiHelper.post().getUserVideoList(reqPageModel)
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // userId can change through UPDATE_PAGE_DATA while the request is pending,
                        // so the branch is decided against the current id.
                        if (isMineHome()) {
                            queryMineLikeVideoNum(data.getTotalElements());
                        } else {
                            updateViewPagerUI(data.getTotalElements(), 0);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    private void queryMineLikeVideoNum(long videoNum) {
        // Unlike the video requests, no params are set, so no user id is sent; page and size are 1
        // because only the total is used.
        ReqPageModel reqPageModel = new ReqPageModel<>();
        reqPageModel.setSize(1);
        reqPageModel.setPage(1);
        ApiHelper.post().getMineLikeVideoList(reqPageModel)
                .compose(SchedulerTransformer.transformer(UserDetailsFragment.this))
                .subscribe(new RetrofitCallback<PageModel<VideoShowModel>>() {
                    @Override
                    public void onSuccess(PageModel<VideoShowModel> data) {
                        super.onSuccess(data);
                        // For example, 12 uploaded videos and a like total of 5 give the titles
                        // 作品12 and 喜欢5.
                        updateViewPagerUI(videoNum, data.getTotalElements());
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Relation events from other screens and from this one share one path. Type 0 means follow
        // and type 1 means unfollow, and other types are ignored, as are events about another user
        // or that come before this page's profile has loaded.
        switch (event.getAction()) {
            case "ACTION_USER_RELATION_CHANGE":
            case "ACTION_USER_LOCAL_CHANGE":
                // For these two actions the message must be a UserRelationModel; every such event
                // is logged before the filter below.
                UserRelationModel userRelationModel = (UserRelationModel) event.getMessage();
                Log.e(TAG, "onMessageEvent: "+userRelationModel.toString() );
                if (userModel == null || userRelationModel.getTargetUserId() != userId) {
                    break;
                }
                switch (userRelationModel.getType()) {
                    case 0:
                        //关注
                        updateAddFollowUI();
                        break;
                    case 1:
                        //取消关注
                        updateCancelFollowUI();
                        break;
                }
                break;
            case UPDATE_PAGE_DATA:
                // Only userId and the loaded data are refreshed; the menu icons and the pager
                // fragments built in initViews are not rebuilt.
                this.userId = (Long) event.getMessage();
                initData();
                break;
            case "VIDEO_OPERATION_LOCAL_MESSAGE":
                // A video change reported elsewhere triggers a recount, which retitles the tabs.
                queryUserVideoNum();
                break;
            // These two actions are received but cause no change here.
            case "from_single_video_show_to_liveroom":
                break;
            case "KEY_USER_MODEL_MIME_CHANGE":
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host to handle the back arrow, the only callback this page sends out.
     */
    public interface OnUserDetailsListener {
        void onBackViewClick();
    }
}
