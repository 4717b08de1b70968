package com.dorvator.chat.imuikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 和Module交互接口，用于底层基础模块和上层逻辑模块交互
 */
public interface ModuleProxy {

    /**
     * 收起输入
     */
    void shouldCollapseInputPanel();

    /**
     * 扩展输入
     */
    void onInputPanelExpand();

    /**
     * item 聊天内容区域点击,聊天下面消息点击
     * @param message
     */
    void onItemFooterClick(IMMessage message);
    /**
     * 是否可以长按
     */
    boolean isLongClickEnabled();

    /**
     * 发消息
     */
    boolean sendMessage(IMMessage message);
}
