/*
 * Builds the revoke tip, saying "you" when the revoker is the logged-in account and "the other
 * side" otherwise.
 */
package com.dorvator.chat.imuikit.api.wrapper;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

/**
 * 消息撤回提示文案
 */
public class MessageRevokeTip {

    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String me = SPUtils.getInstance().getString("KEY_NIM_ACCOUNT");
        // Without an explicit revoker, the sender is assumed to have revoked it; a null account
        // always gives the other-side text.
        String account = revokeAccount != null ? revokeAccount : item.getFromAccount();
        if (account != null && account.equals(me)) {
            return "你撤回了一条消息";
        }
        return "对方撤回了一条消息";
    }
}
