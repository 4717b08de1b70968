/*
 * Holds UIKit-wide state in static fields: the application context and options set by init, an
 * optional push-text provider, and a registry that maps custom attachment classes to the view
 * holder classes that draw them. Callers register holders ahead of time, and message lists later
 * ask getViewHolder for an attachment's holder.
 */
package com.dorvator.chat.imuikit.impl;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dorvator.chat.imuikit.api.UIKitOptions;
import com.dorvator.chat.imuikit.api.model.main.CustomPushContentProvider;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * UIKit 的状态：上下文、配置、推送文案与自定义消息的 ViewHolder 注册表
 */
public class NimUIKitImpl {

    private static Context context;

    /**
     * Starts as a default UIKitOptions, so getOptions returns a usable object before init runs or
     * when init gets null options.
     */
    private static UIKitOptions options = new UIKitOptions();

    private static CustomPushContentProvider customPushContentProvider;

    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static void init(Context context, UIKitOptions options) {
        // Keeps the application context rather than the caller's, so an Activity passed here is
        // not what this static field holds.
        NimUIKitImpl.context = context.getApplicationContext();
        if (options != null) {
            NimUIKitImpl.options = options;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Registering the same attachment class again replaces the earlier holder.
        viewHolders.put(attach, viewHolder);
    }

    /**
     * The holder registered for this attachment class or one of its superclasses, or null.
     */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        // Walks from the attachment's own class up through its superclasses, so the nearest
        // registered class wins. With B extending A and only A registered, a B attachment gets A's
        // holder; with both registered, it gets B's.
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            if (viewHolders.containsKey(c)) {
                return viewHolders.get(c);
            }
        }
        return null;
    }
}
