/*
 * Sends a room share card as a custom one-to-one IM message to each selected contact that has an
 * IM account. Sends go out in parallel; each result callback counts a success and decrements
 * pending, and the last one calls finish. finish shows a toast and returns the success count.
 * getInstance builds a new object each time, and its counters are never reset, so one instance
 * serves one share.
 */
package com.dorvator.chat.biz;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.contact.ContactModel;
import com.dorvator.chat.commonlibs.model.user.LipoYunxinAccountModel;
import com.dorvator.chat.commonlibs.view.ToastMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 把聊天室分享卡片以云信单聊自定义消息发给选中的好友；全部发完后回调发送成功的条数
 */
public class ShareMessageBiz {

    private final List<ContactModel> contacts;
    private final ResultCallback<Long> callback;
    /**
     * Sends still waiting for a result; set before any send starts.
     */
    private int pending;
    /**
     * Number of sends the SDK reported as successful.
     */
    private long sent;

    private ShareMessageBiz(List<ContactModel> contacts, ResultCallback<Long> callback) {
        this.contacts = contacts;
        this.callback = callback;
    }

    public static ShareMessageBiz getInstance(ArrayList<ContactModel> selectContacts, ResultCallback<Long> callback) {
        return new ShareMessageBiz(selectContacts, callback);
    }

    public void shareRoom(RoomShareAttachment roomShareAttachment) {
        send(roomShareAttachment);
    }

    private void send(MsgAttachment attachment) {
        List<String> accids = new ArrayList<>();
        for (ContactModel contact : contacts) {
            // Contacts without a snapshot or IM account are skipped.
            LipoYunxinAccountModel account = contact.getTargetUserSnapshot() == null ? null
                    : contact.getTargetUserSnapshot().getYunxinAccount();
            if (account != null) {
                accids.add(account.getAccid());
            }
        }
        pending = accids.size();
        // With nobody to send to, finish runs at once with 0 and shows "分享失败".
        if (pending == 0) {
            finish();
            return;
        }
        for (String accid : accids) {
            NIMClient.getService(MsgService.class)
                    .sendMessage(MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, attachment), false)
                    .setCallback(new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            // For example, 3 sends with 2 successes end with callback(2) and
                            // "分享成功".
                            if (code == ResponseCode.RES_SUCCESS) {
                                sent++;
                            }
                            // Failures also count down, so finish runs exactly once, after the
                            // last result.
                            if (--pending == 0) {
                                finish();
                            }
                        }
                    });
        }
    }

    private void finish() {
        // A single success counts as a successful share.
        if (sent > 0) {
            ToastMsg.showToast("分享成功");
        } else {
            ToastMsg.showErrorToast("分享失败");
        }
        // The callback is optional; only the toast appears without it.
        if (callback != null) {
            callback.onResult(sent);
        }
    }
}
