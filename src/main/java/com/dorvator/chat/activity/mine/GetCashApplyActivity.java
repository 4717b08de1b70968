/*
 * Requests a withdrawal of the user's profit balance to the account passed in. onCreate shows the
 * account and name via StringUtils, then fetches the current user to learn the balance. applyCash
 * turns the typed amount into hundredths, checks it against that balance, and opens a pay-password
 * dialog. On a complete password the amount and the MD5 of the password go to the cash endpoint;
 * success posts CASH_SUCCESS and closes the screen, failure clears the password for a retry.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqCashBalanceParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EncryptUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.view.InputPayPsdDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现到支付宝
 */
@Route(path = "/app/mine/GetCashApplyActivity")
public class GetCashApplyActivity extends BaseActivity {

    @Autowired
    String realName;
    @Autowired
    String payAccount;

    /**
     * Available balance in the same hundredths as amount, set by querySelfUser; it stays 0 until
     * that call succeeds, so every amount is rejected before then.
     */
    private long balance;
    private EditText edtAmount;
    private InputPayPsdDialog psdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_get_cash_apply);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("提现");
        ((TextView) findViewById(R.id.tv_pay_account)).setText("提现到支付宝：" + StringUtils.AliPayAccountStr(payAccount) + "（" + StringUtils.realNameDeal(realName) + "）");
        edtAmount = findViewById(R.id.edt_amount);
        findViewById(R.id.tv_sure).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                applyCash();
            }
        });
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                balance = data.getUserProfitBalance();
                ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额：" + StringUtils.fenToYuan(String.valueOf(balance)) + "元");
            }
        });
    }

    private void applyCash() {
        final long amount;
        try {
            // Typed text is in whole units, scaled by 100 and rounded, e.g. "12.5" becomes 1250;
            // empty or non-numeric text throws and shows the enter-amount prompt.
            amount = Math.round(Double.parseDouble(edtAmount.getText().toString()) * 100);
        } catch (NumberFormatException e) {
            ToastMsg.showInfoToast("请输入提现金额");
            return;
        }
        // Zero, negative and over-balance amounts all get the same toast and stop here.
        if (amount <= 0 || amount > balance) {
            ToastMsg.showInfoToast("可提现余额不足");
            return;
        }
        // The dialog is reused across taps, but its listener is replaced each time so it captures
        // the amount just validated.
        if (psdDialog == null) {
            psdDialog = new InputPayPsdDialog(this);
        }
        psdDialog.setListener(new InputPayPsdDialog.PayPasswordInputListener() {
            @Override
            public void onPayPasswordInputComplete(String psd) {
                // The password is sent as EncryptUtils.encryptMD5ToString(psd) rather than as
                // typed.
                ApiHelper.post().getCashBalance(new ReqCashBalanceParams(amount, EncryptUtils.encryptMD5ToString(psd)))
                        .compose(SchedulerTransformer.transformer(GetCashApplyActivity.this))
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Dismissed before finish so the dialog window closes with the
                                // screen.
                                psdDialog.dismiss();
                                ToastMsg.showOKToast("提现申请已提交");
                                EventBus.getDefault().post(new MessageEvent("CASH_SUCCESS"));
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // The default error handling runs first, then the digits are
                                // cleared so the user can enter the password again.
                                super.onError(errorMsg);
                                psdDialog.clearInputContent();
                            }
                        });
            }
        });
        psdDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (psdDialog != null) {
            psdDialog.dismiss();
        }
        super.onDestroy();
    }
}
