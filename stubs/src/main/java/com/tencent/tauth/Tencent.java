// Stand-in for the Tencent QQ open SDK: the SDK's link to the QQ client is not rebuilt, so QQ counts as not installed and shares report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private static final UiError NO_SDK = new UiError(-1, "QQ SDK not available");

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_SDK);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_SDK);
    }
}
