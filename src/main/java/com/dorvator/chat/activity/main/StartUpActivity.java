/*
 * Launch screen that asks for storage and phone-state permissions first. When they are granted,
 * startLogin opens the main screen for a logged-in user or the login screen otherwise, then
 * finishes. When they are refused, it shows a toast and opens the app's system settings page, and
 * a result that comes back with request code 4 repeats the request.
 */
package com.dorvator.chat.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.PermissionUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 启动页
 */
public class StartUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 状态栏默认设置,透明,深字体
        mImmersionBar.transparentBar().statusBarDarkFont(true).init();

        setContentView(R.layout.activity_start_up);

        requestPermission();
    }

    /**
     * Empty overrides with no super call, so BaseActivity's versions of these two methods do not
     * run here.
     */
    @Override
    protected void onKickOut() {

    }

    @Override
    public void checkGangUpInvite() {

    }

    private void startLogin() {
        if (isLogin()) {
            ARouterHelper.MainActivity();
        } else {
            ARouterHelper.LoginActivity();
        }
        // Finishing after routing removes the launch screen from the back stack, so Back does not
        // return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (4 == requestCode) {
            requestPermission();
        }
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .compose(SchedulerTransformer.compose(this))
                .subscribe(granted -> {
                    // RxPermissions emits true here only when every requested permission is
                    // granted; a single refusal leads to the toast and the settings page.
                    if (granted) {
                        startLogin();
                    } else {
                        ToastMsg.showInfoToast("权限获取失败,不能正常使用应用");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
    }
}
