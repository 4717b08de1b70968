/*
 * A static facade for the UI kit: each method passes its arguments straight to the matching
 * NimUIKitImpl method, which does all the work.
 */
package com.dorvator.chat.imuikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dorvator.chat.imuikit.api.model.main.CustomPushContentProvider;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderBase;
import com.dorvator.chat.imuikit.impl.NimUIKitImpl;

/**
 * UIKit 对外接口，实现在 NimUIKitImpl
 */
public class NimUIKit {

    /**
     * The options supply the cache directory and whether read receipts are handled.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    /**
     * 设置自定义推送文案
     */
    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    /**
     * 注册自定义消息类型的显示ViewHolder
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Messages whose attachment is of the given class are shown with the given view holder
        // class.
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }
}
