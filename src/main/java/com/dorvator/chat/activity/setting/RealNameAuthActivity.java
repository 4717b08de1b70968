/*
 * Collects a real name and an ID number, posts them to the real-name endpoint and, on success,
 * shows a confirmation, starts a refresh of the signed-in user and closes. When the screen was
 * opened with isNeedJumpToPayAccount set, success also routes to the payment-account screen before
 * closing. Nothing is sent unless both fields hold non-blank text.
 */
package com.dorvator.chat.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqRealNameParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * 实名认证；isNeedJumpToPayAccount 时认证后继续设置支付账号
 */
@Route(path = "/app/setting/RealNameAuthActivity")
public class RealNameAuthActivity extends BaseActivity {

    /**
     * Filled from the route's extras by the inject call in onCreate; it stays false when the extra
     * is absent, so success just closes the screen.
     */
    @Autowired
    boolean isNeedJumpToPayAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before submit can be reached, so the flag read in the success callback holds
        // the value that was passed.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_real_name_auth);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("实名认证");
        findViewById(R.id.tv_sure).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed so input of only spaces counts as empty in the check below; the trimmed values
        // are what get sent.
        String name = ((EditText) findViewById(R.id.edt_real_name)).getText().toString().trim();
        String idCard = ((EditText) findViewById(R.id.edt_id_card)).getText().toString().trim();
        // Only emptiness is checked here; the ID number's format is not validated before sending.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastMsg.showInfoToast("请输入真实姓名和身份证号");
            return;
        }
        ApiHelper.post().getRealNameAuth(new ReqRealNameParams(name, idCard))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastMsg.showOKToast("认证成功");
                        // The empty callback ignores the result: the refresh is started and the
                        // code goes on to route and finish without waiting for it.
                        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
                        });
                        // Routing happens before finish, so the next screen opens while this one
                        // is still present.
                        if (isNeedJumpToPayAccount) {
                            ARouterHelper.PaySettingUnBindActivity();
                        }
                        finish();
                    }
                });
    }
}
