/*
 * Sets up the app process at launch. It starts the downloader and HTTP client, then initializes
 * the NIM IM SDK, passing stored credentials when both the account and token are saved. Only the
 * main process registers the push handler, initializes UIKit and runs the init manager. One lazily
 * created static UserMediaDataManager is told about the launch and then about foreground and
 * background changes through a listener. onTerminate closes that manager and removes the listener
 * by the same key it was registered under.
 */
package com.dorvator.chat;

import android.text.TextUtils;

import com.aliyun.downloader.DownloaderManager;
import com.aliyun.vod.common.httpfinal.QupaiHttpFinal;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.UserMediaDataManager;
import com.dorvator.chat.commonlibs.utils.storage.StorageUtil;
import com.dorvator.chat.im.DemoMixPushMessageHandler;
import com.dorvator.chat.im.DemoPushContentProvider;
import com.dorvator.chat.im.NIMInitManager;
import com.dorvator.chat.im.NimSDKOptionConfig;
import com.dorvator.chat.im.SessionHelper;
import com.dorvator.chat.imuikit.api.NimUIKit;
import com.dorvator.chat.imuikit.api.UIKitOptions;

public class App extends BaseApplication {

    private static UserMediaDataManager sUserMediaDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DownloaderManager.getInstance().init(this);
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        SDKOptions sdkOptions = NimSDKOptionConfig.getSDKOptions(this);
        // Runs in every process, before the main-process-only block below; loginInfo() may supply
        // null here.
        NIMClient.init(this, loginInfo(), sdkOptions);
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // 注册自定义推送消息处理
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            // 初始化UIKit模块
            initUIKit();
            NIMInitManager.getInstance().init(true);
        }

        // The launch flag is set before the status listener is registered, so it precedes any
        // foreground or background callback.
        getUserMediaDataManager().setAppLaunch(true);
        // The key "UserMediaDataManager" must match the one passed to unregister in onTerminate.
        AppUtils.registerAppStatusChangedListener("UserMediaDataManager", new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                getUserMediaDataManager().onForeground();
            }

            @Override
            public void onBackground() {
                getUserMediaDataManager().onBackground();
            }
        });
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // Appends an "app" subfolder to the SDK cache dir; a cache dir of "/x" gives "/x/app".
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";//设置app图片/语音/文件等缓存目录
        return options;
    }

    /**
     * Returns null unless both stored values are non-empty; an empty token with a saved account
     * still gives null.
     */
    private LoginInfo loginInfo() {
        String account = SPUtils.getInstance().getString("KEY_NIM_ACCOUNT");
        String token = SPUtils.getInstance().getString("KEY_NIM_ATOKEN");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());

        // 设置自定义推送文案
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());

        // 初始化会话帮助类
        SessionHelper.init();
        //初始化存储工具
        StorageUtil.init(this, null);
    }

    /**
     * Created on first call and then reused. Because the method is static, it builds the manager
     * from Utils.getApp() rather than from an instance.
     */
    public static UserMediaDataManager getUserMediaDataManager() {
        if (sUserMediaDataManager == null) {
            sUserMediaDataManager = new UserMediaDataManager(Utils.getApp());
        }
        return sUserMediaDataManager;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the shared manager before removing the listener that forwards status changes to
        // it.
        getUserMediaDataManager().close();
        AppUtils.unregisterAppStatusChangedListener("UserMediaDataManager");
    }
}
