/*
 * Turns relation notices from the IM SDK into app-wide EventBus events. Two observers, one for
 * received messages and one for custom notifications, each pass an attachment to postRelation.
 * When that attachment is one of the four relation types, postRelation posts
 * ACTION_USER_RELATION_CHANGE with the UserRelationModel it carries. init(true) must run before
 * any event can flow, and init(false) removes the same observers again.
 */
package com.dorvator.chat.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.attachment.AttentionAttachment;
import com.dorvator.chat.commonlibs.model.attachment.AttentionCancelAttachment;
import com.dorvator.chat.commonlibs.model.attachment.CustomAttachParser;
import com.dorvator.chat.commonlibs.model.attachment.PullBlackAttachment;
import com.dorvator.chat.commonlibs.model.attachment.PullBlackCancelAttachment;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全局的云信观察者：关注、取消关注、拉黑、取消拉黑的通知转成 ACTION_USER_RELATION_CHANGE 事件
 */
public class NIMInitManager {

    /**
     * Created eagerly, so the observer fields below are the same objects on every init call, which
     * unregistering relies on.
     */
    private static final NIMInitManager instance = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return instance;
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Messages whose attachment is null or of another type fall through postRelation
            // without posting.
            for (IMMessage message : messages) {
                postRelation(message.getAttachment());
            }
        }
    };

    private final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            if (notification.getContent() != null) {
                // The notification body is parsed with the custom attachment parser; a result that
                // is not a relation attachment posts nothing.
                postRelation(new CustomAttachParser().parse(notification.getContent()));
            }
        }
    };

    public void init(boolean register) {
        // The same flag registers both observers when true and removes both when false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    private void postRelation(MsgAttachment attachment) {
        UserRelationModel model = null;
        if (attachment instanceof AttentionAttachment) {
            model = ((AttentionAttachment) attachment).getParams();
        } else if (attachment instanceof AttentionCancelAttachment) {
            model = ((AttentionCancelAttachment) attachment).getParams();
        } else if (attachment instanceof PullBlackAttachment) {
            model = ((PullBlackAttachment) attachment).getParams();
        } else if (attachment instanceof PullBlackCancelAttachment) {
            model = ((PullBlackCancelAttachment) attachment).getParams();
        }
        // All four kinds post under the same action, and only the model differs.
        if (model != null) {
            EventBus.getDefault().post(new MessageEvent<>(UserRelationModel.ACTION_USER_RELATION_CHANGE, model));
        }
    }
}
