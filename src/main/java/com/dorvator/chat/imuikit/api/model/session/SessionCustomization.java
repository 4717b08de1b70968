/*
 * A serializable set of per-chat-window settings: extra input-panel actions, a sticker flag, and a
 * background image URI and colour. It also carries overridable hooks whose defaults allow every
 * message, build no sticker attachment and ignore activity results. A subclass changes a behaviour
 * by overriding the matching hook.
 */
package com.dorvator.chat.imuikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.imuikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 聊天窗口 - 自定义属性
 */
public class SessionCustomization implements Serializable {

    // 扩展按钮
    public ArrayList<BaseAction> actions;

    // 是否支持发送贴图表情消息
    public boolean withSticker;

    // 定制背景图片URI
    public String backgroundUri;

    // 定制消息背景颜色
    public int backgroundColor;

    public SessionCustomization() {

    }

    /**
     * 是否允许发送消息
     */
    public boolean isAllowSendMessage(final IMMessage message) {
        // The default ignores the message and permits sending.
        return true;
    }

    /**
     * 用户自定义贴图消息时使用
     *
     * @return 图片消息附件
     */
    public MsgAttachment createStickerAttachment(String category, String item) {
        // Returns null for any category and item unless overridden.
        return null;
    }

    /**
     * 处理activity回调
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
