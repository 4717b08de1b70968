/*
 * A gift button for the input panel. Without the payment permission it shows a toast saying
 * payment is unavailable. Otherwise it posts a SHOW_ROOM_GIFT_SINGLE_WINDOW MessageEvent on the
 * default EventBus for a subscriber to act on.
 */
package com.dorvator.chat.imuikit.business.session.actions;

import com.dorvator.chat.commonlibs.biz.UserAuthorityDeterminationBiz;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;

import org.greenrobot.eventbus.EventBus;

public class GiftAction extends BaseAction {

    public GiftAction() {
        super(R.mipmap.nim_message_gift, R.string.input_panel_gift);
    }

    @Override
    public void onClick() {

        if (!UserAuthorityDeterminationBiz.isHaveMasonryStatusPermission()) {
            ToastMsg.showInfoToast("您的账号存在异常风险，暂时无法支付");
            return;
        }
        EventBus.getDefault().post(new MessageEvent("SHOW_ROOM_GIFT_SINGLE_WINDOW"));
    }
}
