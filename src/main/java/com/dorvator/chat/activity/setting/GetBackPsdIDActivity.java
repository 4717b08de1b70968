/*
 * First step of password recovery: checks the typed real name and ID card number with the server.
 * On success it opens GetBackPsdActivity and finishes itself, so going back skips this step.
 * Nothing is stored locally, and the response body is not used.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqRealNameParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * 找回支付密码第一步：验证实名信息
 */
@Route(path = "/app/setting/GetBackPsdIDActivity")
public class GetBackPsdIDActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_get_back_psd_id);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("找回支付密码");
        findViewById(R.id.tv_next).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                verify();
            }
        });
    }

    private void verify() {
        String name = ((EditText) findViewById(R.id.edt_real_name)).getText().toString().trim();
        String idCard = ((EditText) findViewById(R.id.edt_id_card)).getText().toString().trim();
        // Both fields are trimmed first, so input made only of whitespace is rejected here.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastMsg.showInfoToast("请输入真实姓名和身份证号");
            return;
        }
        // Name and ID number travel in a ReqRealNameParams. Only a successful response moves on;
        // otherwise the user stays here with the fields as typed.
        ApiHelper.post().getResetPayPsdIDVery(new ReqRealNameParams(name, idCard))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The next step is started before this screen finishes, so the user moves
                        // straight from one to the other.
                        ARouterHelper.GetBackPsdActivity();
                        finish();
                    }
                });
    }
}
