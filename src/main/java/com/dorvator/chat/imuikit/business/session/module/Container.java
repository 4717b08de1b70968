/*
 * Holds what session modules share: the host activity, session type, the chat partner's UserModel
 * and the ModuleProxy used to reach upper-level logic. Only chatUserModel can be reassigned after
 * construction.
 */
package com.dorvator.chat.imuikit.business.session.module;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorvator.chat.commonlibs.model.user.UserModel;

/**
 * Messages & Event Handlers Container
 */
public class Container {

    public final FragmentActivity activity;

    public final SessionTypeEnum sessionType;

    public UserModel chatUserModel;

    public final ModuleProxy proxy;

    public Container(FragmentActivity activity, UserModel chatUserModel, SessionTypeEnum sessionType,  ModuleProxy proxy) {
        this.activity = activity;
        this.sessionType = sessionType;
        this.proxy = proxy;
        this.chatUserModel = chatUserModel;
    }
}
