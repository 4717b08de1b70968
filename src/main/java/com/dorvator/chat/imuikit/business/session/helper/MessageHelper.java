/*
 * Builds local tip messages and decides how an outgoing message to a chat partner is handled,
 * based on the partner's block-list and follow state. onRevokeMessage writes a tip into the
 * revoked message's session in local history, placed at that message's time. messageWrap sorts the
 * partner into one of three cases. A blocked partner marks the message failed at once. A partner
 * who is not a mutual follow triggers two chained server calls, whose outcome sets a tip and
 * possibly a failed status. Otherwise the message passes through unchanged. Each case hands the
 * message back through the supplied ResultCallback.
 */
package com.dorvator.chat.imuikit.business.session.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.listener.ResultCallback;
import com.dorvator.chat.commonlibs.model.params.ReqTargetUserIdParams;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.imuikit.api.wrapper.MessageRevokeTip;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息处理帮助类
 */
public class MessageHelper {

    /**
     * One shared instance, built by the JVM when the holder class below is first initialised,
     * which happens on the first call here.
     */
    public static MessageHelper getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        final static MessageHelper instance = new MessageHelper();
    }


    /**
     * 消息撤回
     *
     * @param item          撤回消息
     * @param revokeAccount 撤回人
     */
    public void onRevokeMessage(IMMessage item, String revokeAccount) {
        // A null message returns without writing any tip.
        if (item == null) {
            return;
        }
        /**
         * 起点，以消息的发送时间作为标记
         */
        long pointTime = item.getTime();

        // The tip goes into the same session (id and type) as the revoked message, so it shows in
        // that conversation.
        IMMessage message = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        // 消息中的 Tip
        message.setContent(MessageRevokeTip.getRevokeTipContent(item, revokeAccount));
        // Marked successful so the tip is stored as a finished local record rather than one
        // waiting to be sent.
        message.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        // The tip must not raise the session's unread count.
        config.enableUnreadCount = false;
        message.setConfig(config);
        /**
         * 写一条新消息提示
         */
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, pointTime);
    }

    /**
     * Does the UserModel check and reports the result through resultCallback, not a return value.
     * chatUserModel must be non-null, and its favor snapshot must be non-null unless the partner
     * is blocked. locationExt is shared by the nested callbacks and replaces the message's whole
     * local extension whenever it is set.
     */
    public void messageWrap(IMMessage message, UserModel chatUserModel, ResultCallback<IMMessage> resultCallback){
        final Map<String, Object> locationExt = new HashMap<>();
        // A block in either direction, by the user or by the partner, takes this branch.
        if(chatUserModel.isInUserBlackList() || chatUserModel.isInTargetUserBlackList()){
            //发送失败，对方不是你的好友
            locationExt.put("lipoMessageLocationTip", "发送失败，对方不是你的好友");
            message.setLocalExtension(locationExt);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            // With push and unread counting off and status fail, the message is only recorded as
            // failed and comes back to the caller at once.
            config.enablePush = false;
            message.setConfig(config);
            message.setStatus(MsgStatusEnum.fail);
            resultCallback.onResult(message);
        }else if (!chatUserModel.getUserFavorSnapshot().isMutualAttention()) {
            // Non-mutual case: the count check runs first. Its success allows sending. Any error,
            // network failures included, takes the limit-reached path in onError.
            ApiHelper.post().strangerMessageCountCheck(new ReqTargetUserIdParams(chatUserModel.getId())).
                    compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            // When the partner does not follow the user, a tip about the stranger
                            // message limit is added. The other branch is empty, so a partner who
                            // is followed by neither side of this check gets no tip and an empty
                            // extension.
                            if (!chatUserModel.getUserFavorSnapshot().isBeAttention()) {
                                locationExt.put("lipoMessageLocationTip", "由于对方没有关注你，你只能发送最多3条信息，对方关注你后即可畅所欲言~");
                            }else if(!chatUserModel.getUserFavorSnapshot().isAttention()){

                            }
                            // The extension is set before the second request, so it stays on the
                            // message whether that request succeeds or fails.
                            message.setLocalExtension(locationExt);
                            // The message is handed back once this second request completes; an error marks it failed.
                            ApiHelper.post().strangerMessageCount(new ReqTargetUserId(chatUserModel.getId())).
                                    compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<Integer>() {
                                        @Override
                                        public void onSuccess(Integer data) {
                                            super.onSuccess(data);
                                            // On success the status is left as it was, so the
                                            // message goes on normally.
                                            resultCallback.onResult(message);
                                        }

                                        @Override
                                        public void onError(String errorMsg) {
                                            message.setStatus(MsgStatusEnum.fail);
                                            resultCallback.onResult(message);
                                        }
                            });

                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Limit reached. The tip depends on follow direction: the partner not
                            // following the user wins over the user not following the partner. If
                            // both follow, no tip is added.
                            if (!chatUserModel.getUserFavorSnapshot().isBeAttention()) {
                                locationExt.put("lipoMessageLocationTip", "你已发送了3条消息，对方关注你后即可畅聊");
                            }else if(!chatUserModel.getUserFavorSnapshot().isAttention()){
                                locationExt.put("lipoMessageLocationTip", "关注一下，聊天更顺畅");
                            }
                            message.setLocalExtension(locationExt);
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableUnreadCount = false;
                            config.enablePush = false;
                            message.setConfig(config);
                            // Same local-only failure settings as the blocked case: no push, no
                            // unread count, status fail.
                            message.setStatus(MsgStatusEnum.fail);
                            resultCallback.onResult(message);
                        }
                    });
        } else {
            // Mutual followers skip both requests, and no local extension is set.
            resultCallback.onResult(message);
        }
    }
}
