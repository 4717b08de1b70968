/*
 * Second step of SMS-code login for the mobile number passed in the launching intent. onCreate
 * injects that number, shows it in the tip, wires the code input and buttons, and starts a
 * 60-second resend countdown. A code is submitted when the input reports completion or the login
 * button is pressed; on success the user's own record is fetched and logged into the IM service,
 * then the app routes to profile completion when gender is empty, otherwise to the main screen.
 * Resending the code restarts the countdown.
 */
package com.dorvator.chat.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.GetDeviceMac;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.edit.VerificationCodeInput;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 输入短信验证码登录
 */
@Route(path = "/app/login/LoginVerifyCodeActivity")
public class LoginVerifyCodeActivity extends BaseActivity {

    @Autowired
    String mobile;

    private VerificationCodeInput verificationCodeInput;
    private TextView resendTV;
    /**
     * Holds the last completed input; empty means there is nothing to submit.
     */
    private String code = "";
    private Disposable countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which reads mobile for the tip text.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_login_verify_code);
        initViews();
        initListeners();
        // Runs after initViews because it uses resendTV.
        startCountDown();
    }

    private void initViews() {
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("输入验证码");
        ((TextView) findViewById(R.id.tipTV)).setText("验证码已发送至 +86 " + StringUtils.phoneStr(mobile));
        verificationCodeInput = findViewById(R.id.verificationCodeInput);
        resendTV = findViewById(R.id.resendTV);
        verificationCodeInput.showSoftInputFromWindow();
    }

    private void initListeners() {
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                // Completion submits at once, so a full code logs in without pressing the button.
                code = content;
                login();
            }

            @Override
            public void onDelete() {
                // Any deletion empties code, so the button cannot submit a partial or stale code.
                code = "";
            }
        });
        findViewById(R.id.loginTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                login();
            }
        });
        resendTV.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                resendCode();
            }
        });
    }

    @Override
    public void checkGangUpInvite() {

    }

    @Override
    protected void onKickOut() {

    }

    private void startCountDown() {
        resendTV.setEnabled(false);
        // Disposing the previous countdown keeps a single timer updating the label after a resend.
        if (countDown != null) {
            countDown.dispose();
        }
        // interval emits 0 at once, then one value per second; take(61) stops after 60, and
        // bindUntilEvent ends it when the activity is destroyed.
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks 0..59 show 60s down to 1s; tick 60 gives 0, which enables resending.
                    long seconds = 60 - aLong;
                    if (seconds <= 0) {
                        resendTV.setEnabled(true);
                        resendTV.setText("重新获取验证码");
                    } else {
                        resendTV.setText(seconds + "s后重新获取");
                    }
                });
    }

    private void resendCode() {
        ToastLoading.showActivityLoading(false);
        ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastLoading.closeActivityLoading();
                        ToastMsg.showOKToast("发送成功");
                        // Restarting the countdown disables the resend button again for another 60
                        // seconds.
                        startCountDown();
                    }
                });
    }

    /**
     * 验证码登录，成功后查询个人信息并登录云信；未填写性别的先完善资料，否则进入首页
     */
    private void login() {
        // Submitting with nothing entered, e.g. after a deletion, only shows an error toast.
        if (TextUtils.isEmpty(code)) {
            ToastMsg.showErrorToast("请输入验证码");
            return;
        }
        ToastLoading.showActivityLoading(false);
        ApiHelper.post().userLogin(mobile, code, true, "ValidationCode", "App", GetDeviceMac.getMacAddress(Utils.getApp()), "android", "")
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The loading indicator stays up through the user query and IM login and
                        // is closed after both succeed.
                        querySelfUser();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Clearing both the stored code and the input makes the user re-enter
                        // every digit; the next completion submits again.
                        code = "";
                        verificationCodeInput.clearInputContent();
                    }
                });
    }

    private void querySelfUser() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                LoginBiz.loginToYunXin(user.getYunxinAccount(), new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastLoading.closeActivityLoading();
                        if (TextUtils.isEmpty(user.getGender())) {
                            ARouterHelper.LoginEditUserInFoActivity();
                            // Only the profile-completion branch finishes this screen; the
                            // main-screen branch leaves it on the back stack.
                            finish();
                        } else {
                            ARouterHelper.MainActivity();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before the base class destroys the activity.
        verificationCodeInput.hideSoftInputFromWindow();
        super.onDestroy();
    }
}
