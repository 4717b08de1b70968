/*
 * Shows the account's bound phone, Alipay account and real-name status, and lets the user change
 * the payment password with an SMS code. onResume queries the user again each time the screen
 * returns, so changes made in the screens it opens through ARouterHelper appear on return.
 * updateViews stores that result in userModel, which the click handlers read. Until the first
 * query succeeds, userModel is null and the account and real-name taps do nothing. Requesting a
 * code starts a 60-second countdown on tvVeryCode that is tied to the activity's destroy event.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqModifyPayPsdParams;
import com.dorvator.chat.commonlibs.model.params.ReqSendPhoneVeryCodeParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EncryptUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 账户安全：绑定手机、支付账号、实名认证、修改/找回支付密码
 */
@Route(path = "/app/setting/FundSafetyActivity")
public class FundSafetyActivity extends BaseActivity {

    /**
     * Holds the latest result of querySelfUser; it is null until the first response.
     */
    private UserModel userModel;
    private TextView tvVeryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_fund_safety);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("账户安全");
        tvVeryCode = findViewById(R.id.tv_very_code);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                updateViews(data);
            }
        });
    }

    private void updateViews(UserModel data) {
        userModel = data;
        // Only the exact string "Yes" counts as configured. Any other value, including null, hides
        // the modify-password section.
        boolean psdConfigured = "Yes".equals(data.getVcFundPasswordConfigured());
        // Each level of the nested fund accounts is checked, so a missing Alipay binding gives
        // null, which is shown as "未设置".
        String alipay = data.getFundAccounts() == null || data.getFundAccounts().getAlipay() == null ? null : data.getFundAccounts().getAlipay().getAccount();
        ((TextView) findViewById(R.id.tv_phone)).setText("绑定手机：" + StringUtils.phoneStr(data.getMobile()));
        ((TextView) findViewById(R.id.tv_pay_account)).setText("支付账号：" + (TextUtils.isEmpty(alipay) ? "未设置" : StringUtils.AliPayAccountStr(alipay)));
        ((TextView) findViewById(R.id.tv_real_name)).setText("实名认证：" + ("Yes".equals(data.getRealNameCertificationStatus()) ? "已认证" : "未认证"));
        // The modify block asks for the current password, so it only shows when a payment password
        // exists.
        findViewById(R.id.ll_modify_psd).setVisibility(psdConfigured ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        findViewById(R.id.tv_pay_account).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (userModel == null) {
                    return;
                }
                // The bind screen opens with the current account and mobile only when a payment
                // password is configured and an Alipay entry exists. Otherwise the unbind screen
                // opens.
                if ("Yes".equals(userModel.getVcFundPasswordConfigured()) && userModel.getFundAccounts() != null && userModel.getFundAccounts().getAlipay() != null) {
                    ARouterHelper.PaySettingBindActivity(userModel.getFundAccounts().getAlipay().getAccount(), userModel.getMobile());
                } else {
                    ARouterHelper.PaySettingUnBindActivity();
                }
            }
        });
        findViewById(R.id.tv_real_name).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Once the user is certified, tapping does nothing.
                if (userModel != null && !"Yes".equals(userModel.getRealNameCertificationStatus())) {
                    ARouterHelper.RealNameAuthActivity(false);
                }
            }
        });
        findViewById(R.id.tv_forget_psd).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Recovery starts at the identity step, GetBackPsdIDActivity, which on success
                // leads to GetBackPsdActivity.
                ARouterHelper.GetBackPsdIDActivity();
            }
        });
        tvVeryCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getVerificationCode();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                modifyPayPsd();
            }
        });
    }

    private void getVerificationCode() {
        // Reads the mobile from userModel, so the user query has to have returned first.
        ApiHelper.post().getModifyPayPsdVeryCode(new ReqSendPhoneVeryCodeParams(userModel.getMobile()))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastMsg.showOKToast("发送成功");
                        // Disabled right away, so the button can't be tapped again before the
                        // countdown starts.
                        tvVeryCode.setEnabled(false);
                        // interval(0, 1s).take(61) emits 0 to 60 one second apart, so seconds runs
                        // from 60 down to 0. Tick 15 shows "45s"; tick 60 re-enables the button
                        // and restores "获取验证码".
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(61)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    long seconds = 60 - aLong;
                                    tvVeryCode.setEnabled(seconds <= 0);
                                    tvVeryCode.setText(seconds <= 0 ? "获取验证码" : seconds + "s");
                                });
                    }
                });
    }

    private void modifyPayPsd() {
        String current = ((EditText) findViewById(R.id.edt_current_psd)).getText().toString();
        String newPsd = ((EditText) findViewById(R.id.edt_new_psd)).getText().toString();
        String code = ((EditText) findViewById(R.id.edt_very_code)).getText().toString();
        // Only emptiness is checked here. There is no length or digit rule, unlike the six-digit
        // check on the reset screen.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(newPsd)) {
            ToastMsg.showInfoToast("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastMsg.showInfoToast("请输入验证码");
            return;
        }
        // Both passwords are sent as MD5 hex strings of the typed text; the code is sent as typed.
        ApiHelper.post().getModifyPayPsd(new ReqModifyPayPsdParams(EncryptUtils.encryptMD5ToString(current), code, EncryptUtils.encryptMD5ToString(newPsd)))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastMsg.showOKToast("修改成功");
                        finish();
                    }
                });
    }
}
