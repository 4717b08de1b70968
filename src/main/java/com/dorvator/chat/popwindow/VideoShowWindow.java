/*
 * Shows a centered confirm popup with the video's cover. Send turns the video into one custom
 * peer-to-peer IM message per selected contact, then shows a toast, closes and posts
 * VIDEO_SHOW_SHARE_SUCCESS on EventBus; Cancel only closes. The popup appears as soon as it is
 * constructed.
 */
package com.dorvator.chat.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.attachment.VideoMsgAttachment;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.user.LipoYunxinAccountModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Confirms sharing a video to the chosen friends and sends it to each as a video card message
 * (VideoMsgAttachment). Shows itself on creation.
 */
public class VideoShowWindow extends PopupWindow {

    public VideoShowWindow(Activity activity, final ArrayList<ContactModel> contacts, boolean singleChoose, final VideoShowModel video) {
        super(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.share_sigel_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GlideManger.load(view.findViewById(R.id.cover), video.getResourceThumbnailUri());
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ContactModel contact : contacts) {
                    // A contact with no user snapshot, or whose snapshot has no Yunxin account,
                    // gets no message and is skipped without notice.
                    LipoYunxinAccountModel account = contact.getTargetUserSnapshot() == null ? null
                            : contact.getTargetUserSnapshot().getYunxinAccount();
                    if (account == null) {
                        continue;
                    }
                    // A fresh attachment per contact gives each message its own payload, and every
                    // one carries the same video model.
                    VideoMsgAttachment attachment = new VideoMsgAttachment();
                    attachment.setVideoShowModel(video);
                    // The message goes to the account's accid in a P2P session, and the false flag
                    // sends it as a new message rather than a resend.
                    NIMClient.getService(MsgService.class).sendMessage(
                            MessageBuilder.createCustomMessage(account.getAccid(), SessionTypeEnum.P2P, attachment), false);
                }
                // The sends are not awaited, so the toast and event follow the loop whether or not
                // any contact had an account or any message was delivered.
                ToastMsg.showToast("分享成功");
                dismiss();
                EventBus.getDefault().post(new MessageEvent("VIDEO_SHOW_SHARE_SUCCESS"));
            }
        });
        // Centered on the activity's decor view, so it sits in the middle of the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
