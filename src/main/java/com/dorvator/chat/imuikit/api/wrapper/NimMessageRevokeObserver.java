/*
 * Listens for SDK message-revoke notifications and skips any event that is null or carries no
 * message. Otherwise it passes the revoked message and the revoking account to the shared
 * MessageHelper instance.
 */
package com.dorvator.chat.imuikit.api.wrapper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.dorvator.chat.imuikit.business.session.helper.MessageHelper;

public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification message) {
        if (message == null || message.getMessage() == null) {
            return;
        }
        MessageHelper.getInstance().onRevokeMessage(message.getMessage(), message.getRevokeAccount());
    }
}
