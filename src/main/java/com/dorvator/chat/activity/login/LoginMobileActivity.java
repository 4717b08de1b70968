/*
 * Phone-number login screen where the user requests a verification code. On creation it calls
 * LoginBiz.logout, binds three views and wires the listeners. Both the agreement checkbox and
 * every edit to the phone field feed into updateVerificationCodeTV, which decides whether the code
 * button can be tapped. Tapping that button runs reqVerificationCode. It checks the number again
 * with a stricter pattern, posts it to the server, and on success opens the code-entry screen with
 * the same number.
 */
package com.dorvator.chat.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.listener.TextWatcherAdapter;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.RegexUtils;
import com.dorvator.chat.commonlibs.utils.ViewUtils;
import com.dorvator.chat.commonlibs.view.ToastLoading;
import com.dorvator.chat.commonlibs.view.ToastMsg;

@Route(path = "/app/login/LoginMobileActivity")
public class LoginMobileActivity extends BaseActivity {

    // 手机号输入EditText
    private EditText phoneEDT;

    // 获取验证码TextView
    private TextView verificationCodeTV;

    // 阅读及同意协议Img
    private ImageButton protocolSelectImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true).init();
        setContentView(R.layout.activity_login_mobile);
        // Runs before any view is built and on every creation of the activity, including
        // recreation after a configuration change.
        LoginBiz.logout();
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        phoneEDT = findViewById(R.id.phoneEDT);
        verificationCodeTV = findViewById(R.id.verificationCodeTV);
        protocolSelectImg = findViewById(R.id.protocolSelectImg);
        // The agreement box starts checked, so a long enough number alone is enough to enable the
        // code button. ViewUtils is then asked to show the soft keyboard for the phone field.
        protocolSelectImg.setSelected(true);
        ViewUtils.showSoftInputFromWindow(this, phoneEDT);
    }

    private void initListeners() {
        // 点击之后跳转到用户协议页面
        findViewById(R.id.protocolUserTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.WebViewActivity("https://agreement.sample-app.example/agreement/index/index/agree/UserAgreement");
            }
        });

        // 点击之后跳转到隐私协议页面
        findViewById(R.id.protocolPrivacyTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.WebViewActivity("https://agreement.sample-app.example/agreement/index/index/agree");
            }
        });
        // 点击之后获取验证码
        findViewById(R.id.verificationCodeTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                reqVerificationCode();
            }
        });

        // Flips the agreement state and re-evaluates the code button at once, so unchecking
        // disables it even when the number is complete.
        protocolSelectImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                protocolSelectImg.setSelected(!protocolSelectImg.isSelected());
                updateVerificationCodeTV();
            }
        });

        // Every change to the phone text recomputes the button state; only onTextChanged is
        // overridden on the adapter.
        phoneEDT.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateVerificationCodeTV();
            }
        });
    }

    private void initData() {
    }

    /**
     * Both this and onKickOut have empty bodies and do not call super, so BaseActivity's versions
     * of them do not run on this screen.
     */
    @Override
    public void checkGangUpInvite() {

    }

    @Override
    protected void onKickOut() {

    }

    /**
     * Enables the code button only when the agreement is checked and the trimmed phone text has at
     * least 11 characters. For example, "13800138000" with the box checked enables it, while the
     * same number unchecked, or a 10-character entry, disables it. Only length is checked here;
     * the format is checked in reqVerificationCode.
     */
    private void updateVerificationCodeTV() {
        String phoneNumber = phoneEDT.getText().toString().trim();
        if (!protocolSelectImg.isSelected()) {
            verificationCodeTV.setEnabled(false);
        } else {
            if (EmptyUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
                verificationCodeTV.setEnabled(false);
            } else {
                verificationCodeTV.setEnabled(true);
            }
        }
    }

    /**
     * Validates with RegexUtils.isMobileExact because the button state only checks length. Input
     * that fails shows an error toast and sends no request.
     */
    private void reqVerificationCode() {
        String number = phoneEDT.getText().toString().trim();
        if (!RegexUtils.isMobileExact(number)) {
            ToastMsg.showErrorToast("请输入正确的手机号码");
        } else {
            // The loading overlay shown here is closed in the success callback, just before
            // navigating.
            ToastLoading.showActivityLoading(false);
            ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(number))
                    .compose(SchedulerTransformer.transformer(this))
                    .subscribe(new RetrofitCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            ToastLoading.closeActivityLoading();
                            // Passes on the trimmed number, so the next screen works with the
                            // exact value the code was requested for.
                            ARouterHelper.LoginVerifyCodeActivity(number);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard while the phone field and window still exist, before super.onDestroy
        // tears the activity down.
        ViewUtils.hideSoftInputFromWindow(this, phoneEDT);
        super.onDestroy();
    }
}
