/*
 * A NIM UserInfoProvider that returns no profile for any account. For message notifications it
 * always gives the app icon and the app name, whatever the session type or id.
 */
package com.dorvator.chat.imuikit.api.wrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.ImageUtils;
import com.dorvator.chat.imuikit.R;

public class NimUserInfoProvider implements UserInfoProvider {

    public NimUserInfoProvider(Context mContext) {
    }

    @Override
    public UserInfo getUserInfo(String account) {
        // Returns null for every account, so this provider supplies no user profile data.
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        // The same launcher icon is returned for every session, so all notifications share one
        // avatar.
        return ImageUtils.getBitmap(R.mipmap.app_icon);
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        return AppUtils.getAppName();
    }
}
