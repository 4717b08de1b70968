/*
 * Static helpers for the login session. logout signs out of the IM SDK and removes the locally
 * stored account and user. Then, only when a session existed, it tells the server and clears the
 * cookies. querySelfUser caches the user profile under the same key that logout removes.
 * loginToYunXin first calls the server and only then logs in to the IM SDK, storing the account
 * and token on success. initAVChatKit registers the incoming-call observer once per process.
 */
package com.dorvator.chat.biz;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.commonlibs.model.user.LipoYunxinAccountModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.cookiejar.CookieJarBiz;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 登录相关：登录状态、个人信息、云信登录与退出
 */
public class LoginBiz {

    /**
     * Static, so it lasts for the process; once set, later calls register nothing.
     */
    private static boolean avChatKitInited;

    /**
     * 未登录即游客
     */
    public static boolean isTourist() {
        // Login state comes only from RetrofitExt.isLogin.
        return !RetrofitExt.isLogin();
    }

    /**
     * 退出登录：云信退出，清除本地账号与用户信息；有会话时通知服务器，之后清除cookie
     */
    public static void logout() {
        // Captured before any local data is removed.
        boolean hadSession = !isTourist();
        NIMClient.getService(AuthService.class).logout();
        // These keys are the ones written by loginToYunXin (account and token) and querySelfUser
        // (user model).
        SPUtils.getInstance().remove("KEY_NIM_ACCOUNT");
        SPUtils.getInstance().remove("KEY_NIM_ATOKEN");
        SPUtils.getInstance().remove("KEY_USER_MODEL_MIME");
        // A guest gets no server call, and the cookies stay as they are.
        if (!hadSession) {
            return;
        }
        ApiHelper.post().loginOut()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Cleared only after the request has been answered, so the request still
                        // carries the session cookies. Success and failure clear them alike.
                        CookieJarBiz.getInstance().persistentCookieJar.clear();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        CookieJarBiz.getInstance().persistentCookieJar.clear();
                    }
                });
    }

    /**
     * 查询自己的信息并保存到本地
     */
    public static void querySelfUser(RetrofitCallback<UserModel> callback) {
        ApiHelper.post().queryMyself()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel data) {
                        // Cached before the caller is told, so the caller can read it. callback
                        // must not be null.
                        SPUtils.getInstance().put("KEY_USER_MODEL_MIME", data);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    /**
     * 登录云信，成功后保存账号和token
     */
    public static void loginToYunXin(LipoYunxinAccountModel account, RetrofitCallback<String> callback) {
        // A missing account fails at once, with no network call.
        if (account == null) {
            callback.onError("云信账号不存在");
            return;
        }
        ApiHelper.post().firstLoginYunxin()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // The server's Integer result is not used; any success goes on to the IM
                        // login.
                        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getAccid(), account.getToken()))
                                .setCallback(new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        // Account and token are stored only after the IM login
                                        // succeeds.
                                        SPUtils.getInstance().put("KEY_NIM_ACCOUNT", account.getAccid());
                                        SPUtils.getInstance().put("KEY_NIM_ATOKEN", account.getToken());
                                        callback.onSuccess(account.getAccid());
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // A failure code is appended to the message; for example,
                                        // 302 gives "云信登录失败：302".
                                        callback.onError("云信登录失败：" + code);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        callback.onError("云信登录异常");
                                    }
                                });
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    /**
     * 注册音视频来电监听，来电时打开通话页面
     */
    public static void initAVChatKit() {
        if (avChatKitInited) {
            return;
        }
        avChatKitInited = true;
        // The true flag registers the observer. Each incoming call opens the call screen with the
        // caller's account as sessionId and the chat type's int value as callType.
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                ARouter.getInstance()
                        .build("/imavchatkit/chat/AVChatActivity")
                        .withBoolean("inComingCall", true)
                        .withSerializable("avChatData", data)
                        .withString("sessionId", data.getAccount())
                        .withInt("callType", data.getChatType().getValue())
                        .navigation();
            }
        }, true);
    }
}
