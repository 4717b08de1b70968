/*
 * Shows the masked bound phone and current Alipay account, and submits a replacement Alipay
 * account. Both values come from intent extras that ARouter injects before the views are filled. A
 * successful bind posts AUTH_PAY_ACCOUNT_SUCCESS on the EventBus, so subscribers can react, and
 * then closes the screen.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.params.ReqBindAliPayAccountParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付设置-已设置支付账号：查看或更换支付宝账号
 */
@Route(path = "/app/setting/PaySettingBindActivity")
public class PaySettingBindActivity extends BaseActivity {

    /**
     * Filled by inject from the "aliPayAccount" extra. It is package-visible so the injector in
     * this package can assign it.
     */
    @Autowired
    String aliPayAccount;
    @Autowired
    String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the labels below read aliPayAccount and phoneNum; otherwise those are
        // still null.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_pay_setting_bind);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("支付设置");
        ((TextView) findViewById(R.id.tv_phone)).setText("绑定手机：" + StringUtils.phoneStr(phoneNum));
        ((TextView) findViewById(R.id.tv_pay_account)).setText("支付宝账号：" + StringUtils.AliPayAccountStr(aliPayAccount));
        findViewById(R.id.tv_save).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String account = ((EditText) findViewById(R.id.edt_ali_pay_account)).getText().toString().trim();
        // Only emptiness is checked; the account's format is not validated here.
        if (TextUtils.isEmpty(account)) {
            ToastMsg.showInfoToast("请输入支付宝账号");
            return;
        }
        ApiHelper.post().getBindAliPayAccount(new ReqBindAliPayAccountParams(account))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The action constant is the one PaySettingUnBindActivity defines, so both
                        // screens report a successful bind with the same event.
                        EventBus.getDefault().post(new MessageEvent(PaySettingUnBindActivity.AUTH_PAY_ACCOUNT_SUCCESS));
                        ToastMsg.showOKToast("设置成功");
                        finish();
                    }
                });
    }
}
