/*
 * A serializable customization hook for the recent-contacts list, whose getDefaultDigest returns
 * null for every contact unless a subclass overrides it.
 */
package com.dorvator.chat.imuikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 * 会话列表自定义属性
 */
public class RecentCustomization implements Serializable {

    /**
     * 摘要内容定制
     *
     * @param recent 最近联系人
     */
    public String getDefaultDigest(RecentContact recent) {
        return null;
    }
}
