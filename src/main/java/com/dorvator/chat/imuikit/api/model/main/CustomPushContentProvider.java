/*
 * A pair of callbacks that, given an IMMessage, supply its push notification text and a map of
 * push payload data.
 */
package com.dorvator.chat.imuikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 自定义推送
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);    // 推送内容接口

    Map<String, Object> getPushPayload(IMMessage message);   // 推送数据接口
}
