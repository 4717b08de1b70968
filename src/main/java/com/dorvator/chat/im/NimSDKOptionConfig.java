/*
 * Builds the NIM SDK's SDKOptions: a storage root under the app's cache directory, status-bar
 * notification settings merged with the user's saved ones, notifier text overrides and vendor push
 * settings. getSDKOptions is the entry point. It calls initStatusBarNotificationConfig (which
 * builds defaults through loadStatusBarNotificationConfig), getAppCacheDir and buildMixPushConfig,
 * and it attaches the single static messageNotifierCustomization. Each call creates a new
 * SDKOptions and also writes notification settings to UserPreferences as a side effect.
 */
package com.dorvator.chat.im;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.commonlibs.model.attachment.CustomMessageAttachment;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.imuikit.api.wrapper.MessageRevokeTip;
import com.dorvator.chat.imuikit.api.wrapper.NimUserInfoProvider;
import com.dorvator.chat.imuikit.business.preference.UserPreferences;

import java.io.IOException;

public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        initStatusBarNotificationConfig(options);

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = getAppCacheDir(context) + "/nim";
        // The root is getAppCacheDir(context) plus "/nim". For example, a cache dir of
        // /storage/emulated/0/Android/data/<pkg>/cache becomes .../cache/nim. getAppCacheDir never
        // returns null, so the suffix is always appended to a real string.
        options.sdkStorageRootPath = sdkPath;

        // 配置数据库加密秘钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = SizeUtils.dp2px(168);

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(Utils.getApp());

        // 定制通知栏提醒文案（可选，如果不定制将采用SDK默认文案）
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 在线多端同步未读数
        options.sessionReadAck = true;

        // 动图缩略图
        options.animatedImageThumbnailEnabled = true;

        // 异步初始化SDK
        options.asyncInitSDK = true;

        // 不启用精简IM
        options.reducedIM = false;

        // 是否检查 manifest 配置
        options.checkManifestConfig = true;

        // 开启群消息阅读回执
        options.enableTeamMsgAck = true;

        // 是否考虑撤回消息的未读数处理
        options.shouldConsiderRevokedMessageUnreadCount = true;

        // 混合推送
        options.mixPushConfig = buildMixPushConfig();

        // 设置登录自定义字段
        options.loginCustomTag = "登录自定义字段";

        // 禁止后台唤醒
        options.disableAwake = true;

        // The notification part of these options has already been persisted by
        // initStatusBarNotificationConfig before this return.
        return options;
    }

    /**
     * Prefers the canonical path of the app-specific external cache dir. It falls back to a
     * package-named folder under the external storage root when that dir is null, resolving it
     * throws IOException, or the path is empty. The fallback is a string concatenation, so the
     * result is never null.
     */
    public static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)
            if (context.getExternalCacheDir() != null) {
                // getCanonicalPath resolves links and relative segments and can throw IOException.
                // In that case storageRootPath stays null and the fallback below applies.
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Catches both outcomes of the block above: no external cache dir or an exception (null),
        // and an empty path.
        if (TextUtils.isEmpty(storageRootPath)) {
            // SD卡应用公共存储区(APP卸载后，该目录不会被清除)，该存储区域需要写权限!
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + Utils.getApp().getPackageName();
        }

        return storageRootPath;
    }

    /**
     * Merges code defaults with the saved config. Without a saved one, the defaults are used
     * whole. With one, the user's stored choices are kept and only three fields are refreshed from
     * code. The result is then saved back and attached to the options.
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // 构建默认的通知配置
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        // 读取本地保存的状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // Null when nothing has been stored yet, as on first start.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = config;
        } else {
            // Entrance, folding and color always come from the freshly built defaults, so changing
            // them in loadStatusBarNotificationConfig reaches users who already have a saved
            // config. Other fields, such as sound or LED timing, keep their stored values.
            statusBarNotificationConfig.notificationEntrance = config.notificationEntrance; // 更新启动入口
            statusBarNotificationConfig.notificationFolded = config.notificationFolded; // 是否多条折叠

            // 通知栏颜色
            statusBarNotificationConfig.notificationColor = config.notificationColor;
        }

        // 持久化
        UserPreferences.setStatusConfig(statusBarNotificationConfig);
        // 更新配置
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }

    /**
     * Creates the default notification config. It also writes this config through
     * UserPreferences.setNotificationConfig on every call, which is a different setter from the
     * setStatusConfig used by the caller.
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.app_icon;
        // 通知音频的URI
        config.notificationSound = "android.resource://com.dorvator.chat.demo/raw/msg";

        // 是否多条折叠
        config.notificationFolded = true;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // With 1000 ms on and 1500 ms off, the LED blinks in a 2.5 second cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        config.titleOnlyShowAppName = true;

        // 保存到本地。
        UserPreferences.setNotificationConfig(config);
        return config;
    }

    /**
     * Built fresh on each call and assigned once to options.mixPushConfig. It holds app
     * credentials and certificate names for each push channel.
     */
    private static MixPushConfig buildMixPushConfig() {
        // 第三方推送配置
        MixPushConfig config = new MixPushConfig();
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "xiaomi";//小米证书名
        config.hwCertificateName = "huawei";//华为证书名
        // 魅族推送
        config.mzAppId = "";
        config.mzAppKey = "";
        config.mzCertificateName = "";
        // fcm 推送
        config.fcmCertificateName = "";
        return config;
    }

    /**
     * One static instance shared by every SDKOptions built here. For CustomMessageAttachment
     * messages, notification content and ticker both use the custom model's content. All other
     * messages get null, leaving them to the SDK's own handling.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {

        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            if (message.getAttachment() instanceof CustomMessageAttachment) {
                CustomMessageAttachment customMessageAttachment = (CustomMessageAttachment) message.getAttachment();
                return customMessageAttachment.getCustomMessageModel().getContent();
            } else {
                return null;
            }
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            if (message.getAttachment() instanceof CustomMessageAttachment) {
                CustomMessageAttachment customMessageAttachment = (CustomMessageAttachment) message.getAttachment();
                return customMessageAttachment.getCustomMessageModel().getContent();
            } else {
                return null;
            }
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            // Revoke tip text is delegated to MessageRevokeTip, given the revoked message and the
            // account that revoked it.
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };
}
