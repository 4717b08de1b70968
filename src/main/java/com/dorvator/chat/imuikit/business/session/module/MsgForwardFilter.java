/*
 * Lets outside logic exclude a message; true means it is left out.
 */
package com.dorvator.chat.imuikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息过滤器，外部逻辑可拦截某些消息，使其不支持撤回和转发
 *
 */
public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
