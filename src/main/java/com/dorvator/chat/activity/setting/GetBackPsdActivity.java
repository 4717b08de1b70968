/*
 * Second step of password recovery: sends an SMS code to the bound phone and sets a new six-digit
 * payment password. onCreate wires the code and save buttons, then queries the user. The mobile
 * from that response fills phoneNum and the masked phone label, and getVerificationCode sends
 * phoneNum, so requesting a code depends on that query having returned. A successful reset closes
 * the screen.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqResetPayPsdParams;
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
 * 找回支付密码第二步：短信验证码 + 新支付密码
 */
@Route(path = "/app/setting/GetBackPsdActivity")
public class GetBackPsdActivity extends BaseActivity {

    /**
     * Set only by the querySelfUser response, so it is null before that.
     */
    private String phoneNum;
    private TextView tvVeryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_get_back_psd);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("找回支付密码");
        tvVeryCode = findViewById(R.id.tv_very_code);
        tvVeryCode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getVerificationCode();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                resetPayPsd();
            }
        });
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                phoneNum = data.getMobile();
                ((TextView) findViewById(R.id.tv_phone)).setText("绑定手机：" + StringUtils.phoneStr(phoneNum));
            }
        });
    }

    private void getVerificationCode() {
        ApiHelper.post().getResetPayPsdVeryCode(new ReqSendPhoneVeryCodeParams(phoneNum))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastMsg.showOKToast("发送成功");
                        // The first tick fires at once (initial delay 0) and disables the button.
                        // Ticks 0 to 60 count from 60s down to 0, and at 0 the button is
                        // re-enabled with its original text. bindUntilEvent ends the timer when
                        // the activity is destroyed.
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

    private void resetPayPsd() {
        String psd = ((EditText) findViewById(R.id.edt_pay_psd)).getText().toString();
        String psdAgain = ((EditText) findViewById(R.id.edt_pay_psd_again)).getText().toString();
        String code = ((EditText) findViewById(R.id.edt_very_code)).getText().toString();
        // Exactly six digits are required: "123456" passes, while "12345" and "12a456" are
        // rejected.
        if (!psd.matches("\\d{6}")) {
            ToastMsg.showInfoToast("请输入6位数字支付密码");
            return;
        }
        // Checked after the format rule, so this message only appears when the first entry is a
        // valid six-digit code.
        if (!psd.equals(psdAgain)) {
            ToastMsg.showInfoToast("两次密码输入不一致");
            return;
        }
        // The code is not trimmed, so a lone space counts as non-empty.
        if (code.isEmpty()) {
            ToastMsg.showInfoToast("请输入验证码");
            return;
        }
        // Only the code and the MD5 hex of the new password are sent; the phone is not part of
        // this request.
        ApiHelper.post().getResetPayPsd(new ReqResetPayPsdParams(code, EncryptUtils.encryptMD5ToString(psd)))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastMsg.showOKToast("设置成功");
                        finish();
                    }
                });
    }
}
