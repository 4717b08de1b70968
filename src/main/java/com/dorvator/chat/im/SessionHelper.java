/*
 * One-time IM session setup. It registers a custom attachment parser with MsgService, maps two
 * attachment types to message view holders in NimUIKit, and subscribes a message-revoke observer.
 * init runs these three steps in that order.
 */
package com.dorvator.chat.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.dorvator.chat.commonlibs.model.attachment.CustomAttachParser;
import com.dorvator.chat.commonlibs.model.attachment.StickerAttachment;
import com.dorvator.chat.imuikit.api.NimUIKit;
import com.dorvator.chat.imuikit.api.wrapper.NimMessageRevokeObserver;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderAVChat;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderSticker;

public class SessionHelper {

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();
        //消息撤回
        registerMsgRevokeObserver();
    }


    private static void registerViewHolders() {
        // Messages carrying an AVChatAttachment render with MsgViewHolderAVChat, and
        // StickerAttachment messages render with MsgViewHolderSticker.
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
    }

    /**
     * 监听消息撤回
     */
    private static void registerMsgRevokeObserver() {
        // Passing true registers the observer. The instance is not kept, so this code holds no
        // reference with which to unregister it later.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }
}
