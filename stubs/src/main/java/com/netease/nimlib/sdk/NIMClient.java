// Stand-in for the NetEase IM SDK (NIM): SDK entry point; services are served by the in-process ImServer.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** Logs in automatically when info names an account the server knows. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImServer.init(info);
    }

    public static <T> T getService(Class<T> clazz) {
        return ImServer.service(clazz);
    }

    public static StatusCode getStatus() {
        return ImServer.status();
    }
}
