package com.dorvator.chat.commonlibs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the app's activities. On each resume it reacts to a pending kick-out (the flag
 * Config.KEY_ON_KICK_OUT in SPUtils) or else to a pending invite link.
 */
public class BaseActivity extends RxAppCompatActivity {

    protected ImmersionBar mImmersionBar;
    protected boolean hasSuccessRequest;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router fills @Autowired fields here, so subclasses read them only after calling
        // super.onCreate.
        ARouter.getInstance().inject(this);
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getInstance().getBoolean(Config.KEY_ON_KICK_OUT, false)) {
            // The flag is cleared before acting so one kick-out gives one toast and redirect, not
            // one on every later resume.
            SPUtils.getInstance().remove(Config.KEY_ON_KICK_OUT);
            onKickOut();
        } else {
            // A resume that handles a kick-out never opens an invite as well.
            checkGangUpInvite();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches everything, so no post runs after the activity is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isLogin() {
        return RetrofitExt.isLogin();
    }

    /**
     * The account was logged in elsewhere: back to the login screen. The login screens override
     * this with nothing.
     */
    protected void onKickOut() {
        ToastMsg.showInfoToast("您的账号已在其他设备登录，请重新登录");
        ARouterHelper.LoginActivity();
    }

    /**
     * Opens an invite link that arrived while the app was not running (saved by
     * SchemeFilterActivity), once logged in.
     */
    public void checkGangUpInvite() {
        String url = SPUtils.getInstance().getString(Config.KEY_SCHEME_FILTER_URL);
        if (EmptyUtils.isNotEmpty(url) && isLogin()) {
            // Cleared before redirecting so a later resume does not open it twice. While logged
            // out it stays saved for a later resume.
            SPUtils.getInstance().remove(Config.KEY_SCHEME_FILTER_URL);
            ARouterHelperBiz.redirectByUrl(url);
        }
    }

    /**
     * A main-thread Handler whose pending posts are dropped when the activity is destroyed.
     */
    public Handler getHandler() {
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    /**
     * The back transition: this screen leaves to the right as the previous one comes in from the
     * left.
     */
    protected void goBackR() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
