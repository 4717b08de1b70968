// Stand-in for the NetEase IM SDK (NIM): SDK options (kept, not acted on).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean checkManifestConfig;
    public boolean disableAwake;
    public boolean enableTeamMsgAck;
    public boolean preloadAttach;
    public boolean reducedIM;
    public boolean sessionReadAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public MixPushConfig mixPushConfig;
    public MessageNotifierCustomization messageNotifierCustomization;
    public UserInfoProvider userInfoProvider;
    public int thumbnailSize;
    public String databaseEncryptKey;
    public String loginCustomTag;
    public String sdkStorageRootPath;
}
