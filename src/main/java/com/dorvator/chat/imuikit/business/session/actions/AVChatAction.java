/*
 * An input-panel action that starts a one-to-one audio or video call with the current session's
 * account. A click is refused while a chat room is active or when the peer is not a mutual follow.
 * Otherwise it requests four runtime permissions and checks the network. It then fetches the
 * peer's profile and opens the call screen through ARouter with the peer's name, avatar, call type
 * and account.
 */
package com.dorvator.chat.imuikit.business.session.actions;

import android.Manifest;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.business.uinfo.UserInfoHelper;
import com.dorvator.chat.imuikit.common.util.sys.NetworkUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class AVChatAction extends BaseAction {

    private AVChatType avChatType;

    public AVChatAction(AVChatType type) {
        // AUDIO picks the audio selector icon and audio-call label; any other type, video
        // included, gets the video icon and video-call label.
        super(type == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat_selector : R.mipmap.nim_message_video,
                type == AVChatType.AUDIO ? R.string.input_panel_audio_call : R.string.input_panel_video_phone_call);
        avChatType = type;
    }

    @Override
    public void onClick() {
        // Both guards run before any permission dialog, so a refused call never prompts the user
        // for permissions.
        if (HeartBeatBiz.getInstance().existChatRoom()) {
            ToastMsg.showInfoToast("需要先退出聊天室，才能使用该功能。");
            return;
        }
        if (!getContainer().chatUserModel.getUserFavorSnapshot().isMutualAttention()) {
            ToastMsg.showInfoToast("对方不是你的好友,不能使用该功能");
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits one boolean that is true only when all four permissions are granted.
        // The host activity must be an RxAppCompatActivity, or the cast in compose throws.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE)
                .compose(SchedulerTransformer.compose((RxAppCompatActivity) getActivity()))
                .subscribe(granted -> {
                    if (granted) {
                        // Network availability is checked only after permissions are granted, just
                        // before the profile request.
                        if (NetworkUtil.isNetAvailable(getActivity())) {
                            startAudioVideoCall(avChatType);
                        } else {
                            Toast.makeText(getActivity(), R.string.network_is_not_available, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        ToastMsg.showInfoToast("权限获取失败");
                    }
                });
    }

    /**
     * 启动音视频通话
     *
     * @param callType 通话类型
     */
    public void startAudioVideoCall(AVChatType callType) {
        // The peer's nickname and avatar are fetched before navigation. Since only onSuccess is
        // overridden, a failed fetch never opens the call screen.
        UserInfoHelper.getXinYueUser(getAccount(), new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                // inComingCall false marks the call as one this user places, and callType carries
                // the numeric value of the chosen AVChatType.
                ARouter.getInstance()
                        .build("/imavchatkit/chat/AVChatActivity")
                        .withString("displayName", data.getNickname())
                        .withString("displayAvatarUrl", data.getAvatarUrl())
                        .withInt("callType", callType.getValue())
                        .withString("sessionId", AVChatAction.this.getAccount())
                        .withBoolean("inComingCall", false)
                        .navigation();
            }
        });
    }
}
