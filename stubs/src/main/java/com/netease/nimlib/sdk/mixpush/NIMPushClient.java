// Stand-in for the NetEase IM SDK (NIM): third-party push registry (there is no push service here, so the handler is never called).
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
    }
}
