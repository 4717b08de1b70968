package com.dorvator.chat.im.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 【会话列表】上次会话列表回调
 */
public interface RecentContactsCallback {
    /**
     * 数据加载完毕回调
     */
    void onRecentContactsLoaded();

    /**
     * 未读消息数量变化回调
     *
     * @param unreadCount 未读数
     */
    void onUnreadCountChange(int unreadCount);

    /**
     * 条目点击回调
     *
     * @param recent 最近会话
     */
    void onItemClick(RecentContact recent);

    /**
     * 条目中自定义消息体的摘要
     */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /**
     * 条目中Tip消息体的摘要
     */
    String getDigestOfTipMsg(RecentContact recent);
}
