/*
 * Fetches an app user by IM account through the user-by-accids API and reports the outcome on one
 * callback. The reply map is keyed by account, so only the entry for the requested accid counts. A
 * null map or a missing entry becomes an error, and request errors are passed on unchanged.
 */
package com.dorvator.chat.imuikit.business.uinfo;

import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;

import java.util.Map;

/**
 * 用户资料
 */
public class UserInfoHelper {

    /**
     * Looks up the app user behind an IM account; an unknown account is reported as an error.
     */
    public static void getXinYueUser(final String accid, final RetrofitCallback<UserModel> callback) {
        ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(accid))
            .compose(SchedulerTransformer.transformer())
            .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                @Override
                public void onSuccess(Map<String, UserModel> data) {
                    super.onSuccess(data);
                    UserModel user = data == null ? null : data.get(accid);
                    if (user == null) {
                        callback.onError("用户不存在");
                    } else {
                        callback.onSuccess(user);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(errorMsg);
                }
            });
    }
}
