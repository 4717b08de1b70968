/*
 * Shows and changes one privacy option: whether the user can be matched through phone contacts,
 * with the switch checked when matching is on. On start the server setting is fetched. If matching
 * is on but READ_CONTACTS is not granted, the switch is unchecked and the server is told to ignore
 * contacts. Changes are driven from a click on viewBlank, not from a listener on the switch:
 * turning matching off submits at once, while turning it on first asks for the contacts
 * permission. A separate entry opens the black list screen.
 */
package com.dorvator.chat.activity.setting;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqSettingPrivacyParams;
import com.dorvator.chat.commonlibs.model.params.ReqSettingPrivacyPermissionParams;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.PermissionUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 隐私设置界面
 */
@Route(path = "/app/setting/PrivacySettingActivity")
public class PrivacySettingActivity extends BaseActivity {

    /**
     * Checked means contacts matching is on, which is the inverse of the server's
     * ignoreTelephoneBookUser value.
     */
    private Switch switchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_privacy_setting);
        initViews();
        initData();
        initListener();
    }

    private void initViews() {
        SDTitleLayout sdTitleLayout = (SDTitleLayout) findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("隐私设置");
        switchButton = (Switch) findViewById(R.id.switch_button);

    }

    private void initData() {
        getUserInfo();

    }

    private void initListener() {

        findViewById(R.id.tv_black_list).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.BlackListActivity();
            }
        });

        findViewById(R.id.viewBlank).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The switch state before the tap decides the direction: checked means the user is
                // turning matching off.
                if (switchButton.isChecked()) {
                    //关闭
                    submitPrivacyPermissionData(true);
                } else {
                    //开启
                    RxPermissions rxPermissions = new RxPermissions(PrivacySettingActivity.this);
                    // Matching is turned on only if the contacts permission is granted; a denial
                    // leaves the switch as it was and shows a toast.
                    rxPermissions.request(Manifest.permission.READ_CONTACTS)
                            .compose(SchedulerTransformer.compose(PrivacySettingActivity.this))
                            .subscribe(granted -> {
                                if (granted) {
                                    submitPrivacyPermissionData(false);
                                } else {
                                    ToastMsg.showInfoToast("获取通讯录权限失败");
                                }
                            });
                }
            }
        });
    }

    private void getUserInfo() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                // The server sends this flag as a string. Only the exact value "true" counts as
                // ignoring, and any other value leads to the permission check.
                String ignoreTelephoneBookUser = data.getPrivacyLimitConfiguration().getIgnoreTelephoneBookUser();
                if ("true".equals(ignoreTelephoneBookUser)) {
                    //用户已关闭通讯录匹配
                    switchButton.setChecked(false);
                } else {
                    //没有通讯录权限时同步关闭
                    boolean grantedPermission = PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS);
                    if (grantedPermission) {
                        switchButton.setChecked(true);
                    } else {
                        switchButton.setChecked(false);
                        // Keeps the server in step with the device: without the permission,
                        // matching is reported as off.
                        submitPrivacyPermissionData(true);
                    }
                }
            }
        });
    }

    /**
     * 提交隐私数据
     */
    private void submitPrivacyPermissionData(boolean ignoreTelephoneBookUser) {
        // The switch is disabled before the request is sent.
        switchButton.setEnabled(false);
        // The boolean reaches the server as the string "true" or "false", wrapped in nested
        // parameter objects.
        ApiHelper.post().getSettingPrivacyPermission(new ReqSettingPrivacyParams(new ReqSettingPrivacyPermissionParams(String.valueOf(ignoreTelephoneBookUser))))
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<String>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The checked state is set from the requested value in onFinish rather
                        // than from the response; for example, ignoreTelephoneBookUser=true leaves
                        // the switch unchecked.
                        switchButton.setChecked(!ignoreTelephoneBookUser);
                    }
                });
    }

}
