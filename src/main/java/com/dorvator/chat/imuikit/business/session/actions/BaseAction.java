/*
 * A button in the input panel's "+" area, holding its icon and title resources and a container
 * that gives it the activity, peer account, session type and a way to send messages. The container
 * must be set before any getter or sendMessage is used, because they all dereference it.
 */
package com.dorvator.chat.imuikit.business.session.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.imuikit.business.session.module.Container;

import java.io.Serializable;

/**
 * 输入面板"+"里的一个功能按钮
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;

    private final int titleId;

    /**
     * Transient, so a serialized action loses its container and needs setContainer again before
     * use.
     */
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    /**
     * The default ignores results; actions that start other screens override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public FragmentActivity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        // The peer's accid comes from the container's chat user model.
        return container.chatUserModel.getYunxinAccount().getAccid();
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        // Messages go out through the container's proxy, the same path the panel's text send uses.
        container.proxy.sendMessage(message);
    }
}
