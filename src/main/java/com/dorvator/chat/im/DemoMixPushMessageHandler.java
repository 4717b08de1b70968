/*
 * Handles taps on third-party push notifications by opening the main screen, whatever the payload
 * holds.
 */
package com.dorvator.chat.im;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;

import java.util.Map;

/**
 * 第三方推送通知的点击处理：打开主界面
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        ARouterHelper.MainActivity();
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return false;
    }
}
