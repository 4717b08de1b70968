/*
 * Static helpers that open app screens through ARouter path strings, putting each argument into
 * the target's extras under a fixed key. Most helpers navigate right away. A few launch from the
 * current top activity with a request code so that activity gets the result back. Others check
 * conditions before navigating: whether the user is in a chat room, whether they are hosting or on
 * the mic, free storage and runtime permissions. The chat helper first runs two server lookups and
 * navigates only from inside the second callback.
 */
package com.dorvator.chat.commonlibs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.user.LipoYunxinAccountModel;
import com.dorvator.chat.commonlibs.model.user.ReportUserDetail;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.model.video.VideoInfoModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.RouterVideoShowModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.FileMangerUtil;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.FloatWindowView;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Map;

/**
 * 功能主模块页面跳转管理类
 */
public class ARouterHelper {

    /**
     * Request codes for screens opened for a result, delivered to the top activity's
     * onActivityResult. The login helpers use the literal codes 100, 101 and 102, and later
     * constants use 108 and 109, so a new code must avoid 100 to 109 for the caller to tell
     * results apart.
     */
    public static final int REQUEST_CODE_LuckyTableCreateActivity = 103;
    public static final int REQUEST_CODE_LuckyTableChooseTextActivity = 104;
    public static final int REQUEST_CODE_VideoChooseActivity = 105;
    public static final int REQUEST_CODE_VideoPreviewActivity = 106;
    public static final int REQUEST_CODE_ChatRoomSetActivity = 107;

    /**
     * Opens the first tab with chat room index 0 by chaining to the two-argument overload.
     */
    public static void MainActivity() {
        MainActivity(0);
    }

    /**
     * Chains to the three-argument form with a chat room index of 0.
     */
    public static void MainActivity(int tabIndex) {
        MainActivity(tabIndex, 0);
    }

    /**
     * The key "cahtRoomIndex" is spelled this way, and the receiving screen must read it with the
     * same spelling.
     */
    public static void MainActivity(int tabIndex, int cahtRoomIndex) {
        ARouter.getInstance()
                .build("/app/main/MainActivity")
                .withInt("tabIndex", tabIndex)
                .withInt("cahtRoomIndex", cahtRoomIndex)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) //防止多次启动这个Activity，而是置到栈顶
                .navigation();

        // Loaded by name so this library needs no compile-time reference to the main screen. It
        // then finishes every other tracked activity, which leaves the main screen as the only
        // one. If the class cannot be found, the stack trace is printed and the other activities
        // stay open.
        try {
            Class<Activity> activityClazz = (Class<Activity>) Class.forName("com.dorvator.chat.activity.main.MainActivity");
            ActivityUtils.finishOtherActivities(activityClazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the login screen with a quick fade in and out, then clears the rest of the stack the
     * same way MainActivity does.
     */
    public static void LoginActivity() {
        ARouter.getInstance()
                .build("/app/login/LoginActivity")
                .withTransition(R.anim.alpha_in_fast, R.anim.alpha_out_fast)
                .navigation();

        // Finishes every activity except the login screen. A ClassNotFoundException only prints
        // its stack trace.
        try {
            Class<Activity> activityClazz = (Class<Activity>) Class.forName("com.dorvator.chat.activity.login.LoginActivity");
            ActivityUtils.finishOtherActivities(activityClazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launched from the top activity with request code 100, so the result returns to that
     * activity.
     */
    public static void LoginMobileActivity() {
        ARouter.getInstance()
                .build("/app/login/LoginMobileActivity")
                .navigation(ActivityUtils.getTopActivity(), 100);
    }

    /**
     * Passes the phone number under "mobile" and uses request code 101.
     */
    public static void LoginVerifyCodeActivity(String mobile) {
        ARouter.getInstance()
                .build("/app/login/LoginVerifyCodeActivity")
                .withString("mobile", mobile)
                .navigation(ActivityUtils.getTopActivity(), 101);
    }

    /**
     * Uses request code 102, the last of the literal login codes.
     */
    public static void LoginEditUserInFoActivity() {
        ARouter.getInstance()
                .build("/app/login/LoginEditUserInFoActivity")
                .navigation(ActivityUtils.getTopActivity(), 102);
    }

    public static void AccountDetailsActivity() {
        ARouter.getInstance()
                .build("/app/mine/AccountDetailsActivity")
                .navigation();
    }

    public static void AgentActivity() {
        ARouter.getInstance()
                .build("/app/mine/AgentActivity")
                .navigation();
    }

    /**
     * The key is "AgentStatus", with a capital A, matching the parameter name.
     */
    public static void AgentResultActivity(String AgentStatus) {
        ARouter.getInstance()
                .build("/app/mine/AgentResultActivity")
                .withString("AgentStatus", AgentStatus)
                .navigation();
    }

    public static void MineTransactionRecordActivity() {
        ARouter.getInstance()
                .build("/app/mine/MineTransactionRecordActivity")
                .navigation();
    }

    public static void AssetsChargeActivity() {
        ARouter.getInstance()
                .build("/app/mine/AssetsChargeActivity")
                .navigation();
    }

    public static void UserDataEditActivity() {
        ARouter.getInstance()
                .build("/app/mine/UserDataEditActivity")
                .navigation();
    }

    public static void MineWalletActivity() {
        ARouter.getInstance()
                .build("/app/mine/MineWalletActivity")
                .navigation();
    }

    /**
     * The userId under "userId" selects whose fans are listed. FollowActivity uses the same key.
     */
    public static void FansActivity(long userId) {
        ARouter.getInstance()
                .build("/app/mine/FansActivity")
                .withLong("userId", userId)
                .navigation();
    }

    public static void FollowActivity(long userId) {
        ARouter.getInstance()
                .build("/app/mine/FollowActivity")
                .withLong("userId", userId)
                .navigation();
    }

    /**
     * isNeedModifyAvatar tells the viewer whether to offer an avatar change as well as showing the
     * image.
     */
    public static void ShowAvatarActivity(String avatarUrl, boolean isNeedModifyAvatar) {
        ARouter.getInstance()
                .build("/app/mine/ShowAvatarActivity")
                .withString("avatarUrl", avatarUrl)
                .withBoolean("isNeedModifyAvatar", isNeedModifyAvatar)
                .navigation();
    }

    /**
     * Goes to the shared web screen in the common library rather than to an app-module path.
     */
    public static void WebViewActivity(String webUrl) {
        ARouter.getInstance()
                .build("/commonlibs/web/WebViewActivity")
                .withString("webUrl", webUrl)
                .navigation();
    }

    public static void WatchMessagePictureCustomActivity(String imageUrl) {
        ARouter.getInstance()
                .build("/commonlibs/web/WatchMessagePictureCustomActivity")
                .withString("imageUrl", imageUrl)
                .navigation();
    }

    /**
     * Carries the real name and payout account under "realName" and "payAccount".
     */
    public static void GetCashApplyActivity(String realName, String payAccount) {
        ARouter.getInstance()
                .build("/app/mine/GetCashApplyActivity")
                .withString("realName", realName)
                .withString("payAccount", payAccount)
                .navigation();
    }

    public static void MineGiftActivity() {
        ARouter.getInstance()
                .build("/app/mine/MineGiftActivity")
                .navigation();
    }

    public static void MineHomeActivity() {
        ARouter.getInstance()
                .build("/app/mine/MineHomeActivity")
                .navigation();
    }

    public static void MineIncomeActivity() {
        ARouter.getInstance()
                .build("/app/mine/MineIncomeActivity")
                .navigation();
    }

    public static void UserDetailActivity(long userId) {
        ARouter.getInstance()
                .build("/app/mine/UserDetailActivity")
                .withLong("userId", userId)
                .navigation();
    }

    public static void RedPacketActivity(String url) {
        ARouter.getInstance()
                .build("/app/mine/RedPacketActivity")
                .withString("url", url)
                .navigation();
    }

    /**
     * Passes a null report detail, so the report screen gets a null "reportUserDetail" extra.
     */
    public static void UserReportActivity(long userId, String fromModule) {
        ARouterHelper.UserReportActivity(userId, fromModule, null);
    }

    /**
     * reportUserDetail must be Serializable to be put in the extras. It may be null, as the
     * two-argument overload shows.
     */
    public static void UserReportActivity(long userId, String fromModule, ReportUserDetail reportUserDetail) {
        ARouter.getInstance()
                .build("/app/mine/UserReportActivity")
                .withSerializable("reportUserDetail", reportUserDetail)
                .withString("fromModule", fromModule)
                .withLong("userId", userId)
                .navigation();
    }

    public static void BlackListActivity() {
        ARouter.getInstance()
                .build("/app/setting/BlackListActivity")
                .navigation();
    }

    public static void ContactUsActivity() {
        ARouter.getInstance()
                .build("/app/setting/ContactUsActivity")
                .navigation();
    }

    public static void FeedbackActivity() {
        ARouter.getInstance()
                .build("/app/setting/FeedbackActivity")
                .navigation();
    }

    public static void FundSafetyActivity() {
        ARouter.getInstance()
                .build("/app/setting/FundSafetyActivity")
                .navigation();
    }

    public static void GetBackPsdActivity() {
        ARouter.getInstance()
                .build("/app/setting/GetBackPsdActivity")
                .navigation();
    }

    public static void GetBackPsdIDActivity() {
        ARouter.getInstance()
                .build("/app/setting/GetBackPsdIDActivity")
                .navigation();
    }

    /**
     * Carries the payment account and phone number that the bind screen shows or edits.
     */
    public static void PaySettingBindActivity(String aliPayAccount, String phoneNum) {
        ARouter.getInstance()
                .build("/app/setting/PaySettingBindActivity")
                .withString("aliPayAccount", aliPayAccount)
                .withString("phoneNum", phoneNum)
                .navigation();
    }

    public static void PaySettingUnBindActivity() {
        ARouter.getInstance()
                .build("/app/setting/PaySettingUnBindActivity")
                .navigation();
    }

    public static void PrivacySettingActivity() {
        ARouter.getInstance()
                .build("/app/setting/PrivacySettingActivity")
                .navigation();
    }

    /**
     * The flag tells the verification screen whether to move on to payment account setup
     * afterwards.
     */
    public static void RealNameAuthActivity(boolean isNeedJumpToPayAccount) {
        ARouter.getInstance()
                .build("/app/setting/RealNameAuthActivity")
                .withBoolean("isNeedJumpToPayAccount", isNeedJumpToPayAccount)
                .navigation();
    }

    public static void SettingActivity() {
        ARouter.getInstance()
                .build("/app/setting/SettingActivity")
                .navigation();
    }

    /**
     * The selected asset option is passed whole as a Serializable.
     */
    public static void ChargeWayChooseActivity(SystemConfigModel.AssestModel assestModel) {
        ARouter.getInstance()
                .build("/app/mine/ChargeWayChooseActivity")
                .withSerializable("assestModel", assestModel)
                .navigation();
    }

    /**
     * With no share payload, both serializable extras are null.
     */
    public static void FriendsContactActivity(String fromModule) {
        ARouterHelper.FriendsContactActivity(fromModule, null, null);
    }

    /**
     * Shares a video. The room attachment extra is null.
     */
    public static void FriendsContactActivity(String fromModule, VideoShowModel videoShowModel) {
        ARouterHelper.FriendsContactActivity(fromModule, videoShowModel, null);
    }

    /**
     * Shares a chat room. The video extra is null.
     */
    public static void FriendsContactActivity(String fromModule, RoomShareAttachment roomShareAttachment) {
        ARouterHelper.FriendsContactActivity(fromModule, null, roomShareAttachment);
    }

    /**
     * Both payloads are written even when null. Callers through the shorter overloads always leave
     * one of them null.
     */
    public static void FriendsContactActivity(String fromModule, VideoShowModel videoShowModel, RoomShareAttachment roomShareAttachment) {
        ARouter.getInstance()
                .build("/app/contact/FriendsContactActivity")
                .withString("fromModule", fromModule)
                .withSerializable("videoShowModel", videoShowModel)
                .withSerializable("roomShareAttachment", roomShareAttachment)
                .navigation();
    }

    /**
     * type tells the edit screen which profile field content belongs to.
     */
    public static void EditDataActivity(String content, String type) {
        ARouter.getInstance()
                .build("/app/mine/EditDataActivity")
                .withString("content", content)
                .withString("type", type)
                .navigation();
    }

    public static void ChatDetailActivity(long chatUserId) {
        ARouter.getInstance()
                .build("/app/contact/ChatDetailActivity")
                .withLong("chatUserId", chatUserId)
                .navigation();
    }

    public static void VideoShowActivity(VideoShowModel videoShowModel) {
        ARouter.getInstance()
                .build("/app/main/VideoShowActivity")
                .withSerializable("videoShowModel", videoShowModel)
                .navigation();
    }

    public static void LocalVideoDraftActivity() {
        ARouter.getInstance()
                .build("/app/mine/LocalVideoDraftActivity")
                .navigation();
    }

    public static void TargetUserSettingActivity(long userId) {
        ARouter.getInstance()
                .build("/app/mine/TargetUserSettingActivity")
                .withLong("userId", userId)
                .navigation();
    }

    /**
     * Resolves an IM account id to an app user, completes the profile, and opens a one-to-one chat
     * only if blacklist rules allow. The method returns at once. All work runs in the nested
     * callbacks.
     */
    public static void P2PMessageActivity(final String sessionId) {
        // The first request maps IM account ids to users. The response map is keyed by the account
        // id that was sent.
        ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(sessionId))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                    @Override
                    public void onSuccess(Map<String, UserModel> data) {
                        super.onSuccess(data);
                        // An empty result or a map without this sessionId means the IM account has
                        // no linked app user. An error toast is shown and nothing opens.
                        if (EmptyUtils.isEmpty(data) || !data.containsKey(sessionId)) {
                            ToastMsg.showErrorToast("云信账户未关联");
                            return;
                        }
                        // Only the app user id is taken from the first lookup. The second request
                        // fetches the full profile, including the blacklist flags.
                        final UserModel accidUserModel = data.get(sessionId);
                        ApiHelper.post().queryUser(new ReqUserModel(accidUserModel.getId()))
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(new RetrofitCallback<UserModel>() {
                                    @Override
                                    public void onSuccess(UserModel chatUser) {
                                        super.onSuccess(chatUser);
                                        // If the full profile has no IM account, one is built from
                                        // sessionId so the chat screen still knows whom to
                                        // message.
                                        if (EmptyUtils.isEmpty(chatUser.getYunxinAccount())) {
                                            LipoYunxinAccountModel yunxinAccountModel = new LipoYunxinAccountModel();
                                            yunxinAccountModel.setAccid(sessionId);
                                            chatUser.setYunxinAccount(yunxinAccountModel);
                                        }
                                        // Missing nickname and avatar are filled from the first
                                        // lookup's result. Values already present are kept.
                                        if (EmptyUtils.isEmpty(chatUser.getNickname())) {
                                            chatUser.setNickname(accidUserModel.getNickname());
                                        }
                                        if (EmptyUtils.isEmpty(chatUser.getAvatarUrl())) {
                                            chatUser.setAvatarUrl(accidUserModel.getAvatarUrl());
                                        }

                                        // If either side has blocked the other, the chat still
                                        // opens when there are unread messages, so they can be
                                        // read. If the IM SDK has no recent contact for this
                                        // session, the unread count is taken as 0.
                                        if (chatUser.isInTargetUserBlackList() || chatUser.isInUserBlackList()) {
                                            RecentContact contact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P);
                                            int unreadCount = contact == null ? 0 : contact.getUnreadCount();
                                            // With nothing unread, the chat is refused. The user's
                                            // own blacklist is checked first, so when both flags
                                            // are set that toast is shown. Either way the method
                                            // returns before navigating.
                                            if (unreadCount <= 0) {
                                                if (chatUser.isInUserBlackList()) {
                                                    ToastMsg.showErrorToast("对方不是你的好友");
                                                } else if (chatUser.isInTargetUserBlackList()) {
                                                    ToastMsg.showErrorToast("你不是对方的好友");
                                                }
                                                return;
                                            }
                                        }

                                        // The completed profile is passed whole, so the chat
                                        // screen gets the nickname and avatar filled in above.
                                        ARouter.getInstance()
                                                .build("/imuikit/chat/P2PMessageActivity")
                                                .withSerializable("chatUserModel", chatUser)
                                                .navigation();
                                    }
                                });
                    }
                });

    }

    /**
     * -1 means no comment to jump to.
     */
    public static void SinglePlayVideoActivity(long videoId) {
        ARouterHelper.SinglePlayVideoActivity(videoId, -1);
    }

    public static void SinglePlayVideoActivity(long videoId, long videoCommentId) {
        // Video playback is blocked while the user is still in a chat room. An info toast asks
        // them to leave first.
        if (HeartBeatBiz.getInstance().existChatRoom()) {
            ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
            return;
        }

        ARouter.getInstance()
                .build("/app/play/SinglePlayVideoActivity")
                .withLong("videoId", videoId)
                .withLong("videoCommentId", videoCommentId)
                .navigation();
    }

    /**
     * Uses a null preloaded model, so the player starts from the userId, status, position and page
     * values alone.
     */
    public static void VideoShowFromUserActivity(long userId, int status, int position, int page) {
        ARouterHelper.VideoShowFromUserActivity(null, userId, status, position, page);
    }

    /**
     * Same chat-room guard as single playback. position and page let the player resume inside the
     * user's video list.
     */
    public static void VideoShowFromUserActivity(RouterVideoShowModel videoShowModel, long userId, int status, int position, int page) {
        if (HeartBeatBiz.getInstance().existChatRoom()) {
            ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
            return;
        }

        ARouter.getInstance()
                .build("/app/play/VideoShowFromUserActivity")
                .withSerializable("videoShowModel", videoShowModel)
                .withLong("userId", userId)
                .withInt("status", status)
                .withInt("position", position)
                .withInt("page", page)
                .navigation();
    }

    public static void PublishActivity(VideoInfoModel videoInfoModel, String topic) {
        ARouter.getInstance()
                .build("/alieditor/editor/PublishActivity")
                .withSerializable("videoInfoModel", videoInfoModel)
                .withString("topic", topic)
                .navigation();
    }

    public static void QueryUserActivity() {
        ARouter.getInstance()
                .build("/app/main/QueryUserActivity")
                .navigation();
    }

    public static void ChatRoomCreateActivity() {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/ChatRoomCreateActivity")
                .navigation();
    }

    /**
     * When the target differs from the room recorded by HeartBeatBiz, the hosting and mic checks
     * run and the video plugin is closed before navigating. When it is the same room, navigation
     * happens at once with no checks. For example, with current room 42, a call with 42 goes
     * straight to AudienceActivityWrap, while 43 goes through the checks.
     */
    public static void AudienceActivity(final long audioLiveRoomId) {
        if (audioLiveRoomId != HeartBeatBiz.getInstance().audioLiveRoomId) {
            // The current user is read from preferences and compared with the host of the chat
            // room in use. A host cannot join another room. A missing room or a missing saved user
            // skips this check.
            UserModel mineUserModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
            //验证是否正在直播中
            if (ChatRoomBiz.getInstance().roomXinYue != null
                    && mineUserModel != null
                    && mineUserModel.getId() == ChatRoomBiz.getInstance().roomXinYue.getUserSnapshot().getId()) {
                ToastMsg.showInfoToast("你当前正在直播中，不能进入其他房间...");
                return;
            }

            //验证是否在麦上
            Map<String, Object> chatRoomData = ChatRoomBiz.getInstance().getChatRoomData();
            // The instanceof test also rules out a missing or null entry before the cast.
            if (chatRoomData != null && chatRoomData.get("KEY_CHAT_ROOM_RESULT_DATA") instanceof EnterChatRoomResultData) {
                EnterChatRoomResultData enterChatRoomResultData = (EnterChatRoomResultData) chatRoomData.get("KEY_CHAT_ROOM_RESULT_DATA");
                if (enterChatRoomResultData != null && enterChatRoomResultData.getMember() != null) {
                    // The mic state is read from the member's "state" extension field and defaults
                    // to NONE when it is absent. Only CONNECTED blocks entry. Other states fall
                    // through to navigation.
                    int state = ParseUtils.getInstance().parse(enterChatRoomResultData.getMember().getExtension(), "state", MicStateEnum.NONE.getValue());
                    if (state == MicStateEnum.CONNECTED.getValue()) {
                        ToastMsg.showInfoToast("你当前正在房间麦序上，不能进入其他房间...");
                        return;
                    }
                }
            }

            // Navigation waits until the video plugin reports it is closed. The Integer result is
            // ignored.
            ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer integer) {
                    AudienceActivityWrap(audioLiveRoomId);
                }
            });

        } else {
            AudienceActivityWrap(audioLiveRoomId);
        }
    }

    /**
     * The floating window is destroyed before the room screen opens, both when a new room is
     * entered and when the same room is reopened.
     */
    private static void AudienceActivityWrap(long audioLiveRoomId) {
        FloatWindowView.destroy();
        ARouter.getInstance()
                .build("/imentertainment/chatroom/AudienceActivity")
                .withLong("audioLiveRoomId", audioLiveRoomId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) //防止多次启动这个Activity，而是置到栈顶
                .navigation();
    }

    /**
     * Same switch pattern as AudienceActivity, without the hosting or mic checks. Another room
     * closes the video plugin first. The current room opens right away.
     */
    public static void LiveActivity(final long audioLiveRoomId) {
        if (audioLiveRoomId != HeartBeatBiz.getInstance().audioLiveRoomId) {
            ChatRoomBiz.getInstance().closeChatRoomVideoPlugin(new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer integer) {
                    LiveActivityWrap(audioLiveRoomId);
                }
            });
        } else {
            LiveActivityWrap(audioLiveRoomId);
        }
    }

    /**
     * Like AudienceActivityWrap, but opens the host screen. The flags bring an existing instance
     * to the top.
     */
    private static void LiveActivityWrap(long audioLiveRoomId) {
        FloatWindowView.destroy();
        ARouter.getInstance()
                .build("/imentertainment/chatroom/LiveActivity")
                .withLong("audioLiveRoomId", audioLiveRoomId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) //防止多次启动这个Activity，而是置到栈顶
                .navigation();
    }

    public static void NoticeCommentActivity() {
        ARouter.getInstance()
                .build("/app/mine/NoticeCommentActivity")
                .navigation();
    }

    public static void NoticePraiseActivity() {
        ARouter.getInstance()
                .build("/app/mine/NoticePraiseActivity")
                .navigation();
    }

    /**
     * The id picks the discover entry that the web screen loads.
     */
    public static void DiscoverWebActivity(long id) {
        ARouter.getInstance()
                .build("/app/main/DiscoverWebActivity")
                .withLong("id", id)
                .navigation();
    }

    /**
     * defaultItem is the text shown selected. The chosen text returns to the top activity under
     * request code 104.
     */
    public static void LuckyTableChooseTextActivity(String defaultItem) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/LuckyTableChooseTextActivity")
                .withString("defaultItem", defaultItem)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_LuckyTableChooseTextActivity);
    }

    /**
     * Opened for a result with code 103. The live room id is passed so the table is made for that
     * room.
     */
    public static void LuckyTableCreateActivity(long userLiveBroadcastRoomId) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/LuckyTableCreateActivity")
                .withLong("userLiveBroadcastRoomId", userLiveBroadcastRoomId)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_LuckyTableCreateActivity);
    }

    /**
     * playingVideoGameId tells the chooser which video is playing now. The result comes back under
     * code 105.
     */
    public static void VideoChooseActivity(long userLiveBroadcastRoomId, long playingVideoGameId) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/VideoChooseActivity")
                .withLong("userLiveBroadcastRoomId", userLiveBroadcastRoomId)
                .withLong("playingVideoGameId", playingVideoGameId)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_VideoChooseActivity);
    }

    /**
     * Previews one video for the room. The result uses code 106, so the caller can tell it apart
     * from the chooser's 105.
     */
    public static void VideoPreviewActivity(long userLiveBroadcastRoomId, VideoShowModel videoShowModel, long playingVideoGameId) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/VideoPreviewActivity")
                .withSerializable("videoShowModel", videoShowModel)
                .withLong("userLiveBroadcastRoomId", userLiveBroadcastRoomId)
                .withLong("playingVideoGameId", playingVideoGameId)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_VideoPreviewActivity);
    }

    /**
     * Checks storage first, then asks for storage, camera and audio permissions. The recorder
     * opens only when all four are granted.
     */
    public static void AlivcSvideoRecordActivity(final boolean videoShoot, final String topic) {
        if (!FileMangerUtil.getInstance().isSdcardSizeEnough()) {
            ToastMsg.showInfoToast("SD卡空间不足,请及时清理");
            return;
        }
        // The top activity must be a FragmentActivity here and an RxAppCompatActivity below.
        // Otherwise the casts throw before any permission is requested.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) ActivityUtils.getTopActivity());
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
        ).compose(SchedulerTransformer.compose((RxAppCompatActivity) ActivityUtils.getTopActivity())).subscribe(granted -> {
            if (granted) {
                ARouter.getInstance()
                        .build("/alirecorder/recorder/AlivcSvideoRecordActivity")
                        .withBoolean("videoShoot", videoShoot)
                        .withString("topic", topic)
                        .navigation();
            } else {
                ToastMsg.showInfoToast("相册,摄像头,外部存储权限获取失败,不能使用拍摄功能");
            }
        });
    }

    /**
     * sortMode sets how local media is ordered in the picker.
     */
    public static void MediaActivity(int sortMode, String topic) {
        ARouter.getInstance()
                .build("/alicrop/crop/MediaActivity")
                .withInt("sortMode", sortMode)
                .withString("topic", topic)
                .navigation();
    }


    /**
     * The room settings come back under code 107.
     */
    public static void ChatRoomSetActivity(AudioLiveRoom audioLiveRoom) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/ChatRoomSetActivity")
                .withSerializable("audioLiveRoom", audioLiveRoom)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_ChatRoomSetActivity);
    }

    /**
     * Result code for the room-name screen. It continues the 103 to 107 sequence.
     */
    public static final int REQUEST_CODE_ChatRoomSetNameActivity = 108;

    /**
     * The room is passed whole, and the edited name returns to the top activity under code 108.
     */
    public static void ChatRoomSetNameActivity(AudioLiveRoom audioLiveRoom) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/ChatRoomSetNameActivity")
                .withSerializable("audioLiveRoom", audioLiveRoom)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_ChatRoomSetNameActivity);
    }

    /**
     * Result code for the privacy screen. It follows 108 with no gap.
     */
    public static final int REQUEST_CODE_ChatRoomSetPrivateActivity = 109;

    /**
     * Opened for a result with code 109, the highest request code in use.
     */
    public static void ChatRoomSetPrivateActivity(AudioLiveRoom audioLiveRoom) {
        ARouter.getInstance()
                .build("/imentertainment/chatroom/ChatRoomSetPrivateActivity")
                .withSerializable("audioLiveRoom", audioLiveRoom)
                .navigation(ActivityUtils.getTopActivity(), REQUEST_CODE_ChatRoomSetPrivateActivity);
    }

    /**
     * The topic text is passed as given, and the topic screen reads it under "topicStr".
     */
    public static void TopicShowActivity(String topicStr) {
        ARouter.getInstance()
                .build("/app/main/TopicShowActivity")
                .withString("topicStr", topicStr)
                .navigation();
    }

    public static void AgentPosterActivity() {
        ARouter.getInstance()
                .build("/app/mine/AgentPosterActivity")
                .navigation();
    }

    public static void AgentPosterAgreementActivity() {
        ARouter.getInstance()
                .build("/app/mine/AgentPosterAgreementActivity")
                .navigation();
    }

}
