/*
 * Shows a chat-room member's profile in a dialog, with the actions the viewer may take on them.
 * show() stores three arguments: the member, whether the viewer is in the master activity, and
 * whether the member is the logged-in user. getHeight sizes the window from those same arguments.
 * onActivityCreated then fetches the profile by the member's lipoId, and showUserInfoWindow fills
 * the profile area, the mic button, the bottom actions and the report entry. Most actions dismiss
 * the dialog and post a string-keyed MessageEvent on EventBus, while follow and kick call the API
 * directly.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.user.ReqKickMemberModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 房间用户信息
 */
public class RoomUserInfoWindow extends BaseDialogFragment {

    /**
     * Set from the arguments in onActivityCreated; the update methods receive the same flag as a
     * parameter rather than reading this field.
     */
    private boolean isSelf;

    /**
     * The activity must be a FragmentActivity or the cast fails, and member must be non-null. With
     * no stored user the account is "", so isSelf is true only when the stored account matches
     * member.getAccount() ignoring case. The flags are stored as boxed Booleans, which getBoolean
     * reads back.
     */
    public static RoomUserInfoWindow show(Context activity, boolean isMasterActivity, ChatRoomMember member) {
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        String account = userModel == null ? "" : userModel.getYunxinAccount().getAccid();
        RoomUserInfoWindow window = new RoomUserInfoWindow();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.INTENT_DATA, member);
        bundle.putSerializable(Config.INTENT_DATA_A, isMasterActivity);
        bundle.putSerializable(Config.INTENT_DATA_B, account.equalsIgnoreCase(member.getAccount()));
        window.setArguments(bundle);
        window.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        return window;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_user_info;
    }

    @Override
    public boolean enableBackgroundDark() {
        return false;
    }

    @Override
    public int getHeight() {
        // Without arguments or a member the window falls back to the 198dp base.
        if (EmptyUtils.isEmpty(getArguments())) return SizeUtils.dp2px(198);
        boolean isSelf = getArguments().getBoolean(Config.INTENT_DATA_B, false);
        ChatRoomMember member = (ChatRoomMember) getArguments().getSerializable(Config.INTENT_DATA);
        if (EmptyUtils.isEmpty(member)) return SizeUtils.dp2px(198);
        boolean isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A);
        // A member whose extension has no "state" parses as NONE, so it counts as not on the mic.
        boolean hasMic = ParseUtils.getInstance().parse(member.getExtension(), "state", MicStateEnum.NONE.getValue()) == MicStateEnum.CONNECTED.getValue();

        // Base 198dp, plus 50dp when the member is not the viewer, which is when the bottom
        // actions and report entry are shown. Another 75dp is added under exactly the conditions
        // where updateInviteMicAndDownMic shows the mic button. Examples: master viewing another
        // member gives 198+50+75 = 323dp; a non-master viewer on the mic viewing themself gives
        // 198+75 = 273dp; a non-master viewing another member gives 248dp; master viewing themself
        // stays at 198dp.
        int basic_height = SizeUtils.dp2px(198);
        basic_height = isSelf ? basic_height : basic_height + SizeUtils.dp2px(50);
        if (isMasterActivity && !isSelf)
            basic_height += SizeUtils.dp2px(75);
        else if (!isMasterActivity && isSelf && hasMic)
            basic_height += SizeUtils.dp2px(75);
        return basic_height;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike getHeight, this assumes the arguments and member are present.
        ChatRoomMember member = (ChatRoomMember) getArguments().getSerializable(Config.INTENT_DATA);
        boolean isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A);
        isSelf = getArguments().getBoolean(Config.INTENT_DATA_B, false);
        // A missing "lipoId" becomes -1, which is still sent to queryUser.
        long lipoId = ParseUtils.getInstance().parse(member.getExtension(), "lipoId", -1L);
        // Views stay unpopulated until the profile request succeeds; all filling happens in the
        // callback.
        ApiHelper.post()
                .queryUser(new ReqUserModel(lipoId))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        super.onSuccess(userModel);
                        showUserInfoWindow(userModel, member, isMasterActivity, isSelf);
                    }
                });
    }

    private void showUserInfoWindow(UserModel userModel, ChatRoomMember member, boolean isMasterActivity, boolean isSelf) {
        // The response can arrive after the fragment is detached, when its views can no longer be
        // touched, so in that case it only dismisses.
        if (isAdded()) {
            // Recomputed here with the same rule as getHeight, so the visible mic button matches
            // the reserved height.
            boolean hasMic = ParseUtils.getInstance().parse(member.getExtension(), "state", MicStateEnum.NONE.getValue()) == MicStateEnum.CONNECTED.getValue();//是否连麦
            updateUserInfoView(userModel);
            updateInviteMicAndDownMic(isMasterActivity, isSelf, hasMic, member);
            updateBottomOperationLayoutView(isMasterActivity, isSelf, member, userModel);
            updateReportView(isSelf, member);
        } else
            dissmiss();
    }

    private void updateUserInfoView(UserModel userModel) {
        GlideManger.loadAvatar((ImageView) findViewById(R.id.imgAvatar), userModel.getAvatarUrl());
        setText(R.id.name, userModel.getNickname());
        // Any gender other than "Male" in any case, including null, gets the woman badge.
        boolean isMan = "Male".equalsIgnoreCase(userModel.getGender());
        String age = StringUtils.birthday2age(userModel.getBirthday());
        // Both badges are hidden first so exactly one ends up visible.
        setGone(R.id.gender_woman_age, false);
        setGone(R.id.gender_man_age, false);
        if (isMan) {
            setGone(R.id.gender_man_age, true);
            setText(R.id.gender_man_age, age);
        } else {
            setGone(R.id.gender_woman_age, true);
            setText(R.id.gender_woman_age, age);
        }
        // When characteristics are empty the constellation view is left as the layout defines it.
        if (EmptyUtils.isNotEmpty(userModel.getCharacteristics())) {
            if (EmptyUtils.isNotEmpty(userModel.getvConstellationText())) {
                setGone(R.id.constellation, true);
                setText(R.id.constellation, userModel.getvConstellationText());
            } else
                setGone(R.id.constellation, false);
        }
        // Opens the profile page by the fetched user's id, not the chat-room account.
        findViewById(R.id.imgAvatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(userModel.getId());
            }
        });

    }

    /**
     * Master viewers get the button for every other member, labelled and wired by mic state.
     * Non-master viewers get it only on themselves while on the mic, and then only to leave.
     */
    private void updateInviteMicAndDownMic(boolean isMasterActivity, boolean isSelf, boolean hasMic, ChatRoomMember member) {
        if (isMasterActivity) {
            setGone(R.id.invite_mic_and_down_mic, !isSelf);
            if (!isSelf) {
                TextView textView = (TextView) findViewById(R.id.invite_mic_and_down_mic);
                textView.setText(!hasMic ? "邀请上麦" : "下麦");
                textView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        dissmiss();
                        // Removing someone from the mic sends the whole member; an invitation
                        // sends only the account string.
                        if (hasMic) {
                            EventBus.getDefault().post(new MessageEvent("LIVE_DOWN_MIC", member));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("LIVE_INVITE_UP_MIC", member.getAccount()));
                        }
                    }
                });
            }
        } else {
            setGone(R.id.invite_mic_and_down_mic, isSelf && hasMic);
            if (isSelf && hasMic) {
                TextView textView = (TextView) findViewById(R.id.invite_mic_and_down_mic);
                textView.setText("下麦");
                textView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        dissmiss();
                        EventBus.getDefault().post(new MessageEvent("LIVE_DOWN_MIC", member));
                    }
                });
            }
        }
    }

    private void updateBottomOperationLayoutView(boolean isMasterActivity, boolean isSelf, ChatRoomMember member, UserModel userModel) {
        // The whole bottom block is hidden when the member is the viewer.
        setGone(R.id.bottom_operation_layout, !isSelf);
        if (!isSelf) {
            updateLiveView(userModel);
            findViewById(R.id.loveAudience).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Nothing happens if already following. On success the snapshot is set to
                    // "Yes" locally and the button refreshed, without fetching the profile again;
                    // updateLiveView then disables the button.
                    if (!userModel.getUserFavorSnapshot().isAttention())
                        ApiHelper.post()
                                .followUser(new ReqTargetUserId(userModel.getId()))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        super.onSuccess(data);
                                        userModel.getUserFavorSnapshot().setAttentionStatus("Yes");
                                        updateLiveView(userModel);
                                    }
                                });
                }
            });
            // The profile is not passed on; handlers receive the chat-room member.
            findViewById(R.id.contactAudience).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dissmiss();
                    EventBus.getDefault().post(new MessageEvent("LIVE_CONTACT_AUDIENCE", member));
                }
            });
            findViewById(R.id.sendGift).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // When the permission check fails, a toast is shown and the dialog stays open;
                    // otherwise it closes and the gift event is posted.
                    if (!UserAuthorityDeterminationBiz.isHaveMasonryStatusPermission()) {
                        ToastMsg.showInfoToast("您的账号存在异常风险，暂时无法支付");
                    } else {
                        dissmiss();
                        EventBus.getDefault().post(new MessageEvent("SEND_GIFT", member));
                    }
                }
            });
            // Only the master activity shows and wires the kick entry.
            setGone(R.id.kickOut, isMasterActivity);
            if (isMasterActivity)
                findViewById(R.id.kickOut).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The dialog is dismissed before the choice sheet opens, so the sheet's
                        // callback works only from captured member and userModel.
                        dissmiss();
                        // Index 0 is a temporary kick, 1 is kick and blacklist, and 2 (cancel)
                        // matches no branch below, so it does nothing.
                        String[] items = new String[]{"踢出（1小时内不可进入）", "踢出并拉黑", "取消"};
                        DialogPretty.getInstance().showAlertDialog(true, items, new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Read only for the temporary kick; a missing "lipoLiveRoomId"
                                // gives -1.
                                int lipoRoomId = ParseUtils.getInstance().parse(member.getExtension(), "lipoLiveRoomId", -1);
                                if (which == 0) {
                                    ApiHelper.post()
                                            .kickMember(new ReqKickMemberModel(lipoRoomId, userModel.getId(), "Temp"))
                                            .compose(SchedulerTransformer.transformer())
                                            .subscribe(new RetrofitCallback<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    super.onSuccess(data);
                                                    // The member is removed from the NIM chat room only
                                                    // after the server accepts the kick, passing null
                                                    // for the optional extra data.
                                                    NIMClient.getService(ChatRoomService.class).kickMember(member.getRoomId(), member.getAccount(), null);
                                                }
                                            });
                                } else if (which == 1) {
                                    // The permanent kick identifies only the target user, with no
                                    // room id, and then removes them from the chat room the same
                                    // way.
                                    ApiHelper.post()
                                            .foreverKickMember(new ReqTargetUserId(userModel.getId()))
                                            .compose(SchedulerTransformer.transformer())
                                            .subscribe(new RetrofitCallback<Object>() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    super.onSuccess(data);
                                                    NIMClient.getService(ChatRoomService.class).kickMember(member.getRoomId(), member.getAccount(), null);
                                                }
                                            });
                                }
                            }
                        });
                    }
                });
        }
    }

    /**
     * The button is selected and enabled only while not following. Once following, it shows mutual
     * or one-way status and is disabled, so a follow request cannot be sent twice from this
     * dialog.
     */
    private void updateLiveView(UserModel userModel) {
        if (userModel.getUserFavorSnapshot().isAttention()) {
            if (userModel.getUserFavorSnapshot().isMutualAttention())
                setText(R.id.loveAudience, "互相关注");
            else
                setText(R.id.loveAudience, "已关注");
            setSelected(R.id.loveAudience, false);
            setEnabled(R.id.loveAudience, false);
        } else {
            setText(R.id.loveAudience, "关注");
            setSelected(R.id.loveAudience, true);
            setEnabled(R.id.loveAudience, true);
        }
    }


    /**
     * The report entry appears only for other members and forwards the chat-room member in the
     * event.
     */
    private void updateReportView(boolean isSelf, ChatRoomMember member) {
        setGone(R.id.reportUser, !isSelf);
        if (!isSelf)
            findViewById(R.id.reportUser).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dissmiss();
                    EventBus.getDefault().post(new MessageEvent("LIVE_REPORT_USER", member));
                }
            });
    }
}
