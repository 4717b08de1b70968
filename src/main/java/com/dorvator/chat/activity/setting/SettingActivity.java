/*
 * Builds the top settings menu, where each row opens another screen through ARouterHelper. The
 * rows lead to profile editing, account safety, privacy settings, the user agreement and privacy
 * policy web pages, and contact us. The logout row asks for confirmation first, and the screen
 * shows the installed app version name.
 */
package com.dorvator.chat.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.AppUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * 设置界面
 */
@Route(path = "/app/setting/SettingActivity")
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_setting);
        initViews();
        initListener();
        initData();
    }
    private void initViews() {
        SDTitleLayout sdTitleLayout = (SDTitleLayout) findViewById(R.id.title_layout);
        sdTitleLayout.setTitle(getString(R.string.settings));
    }
    private void initListener() {

        // Every row uses OnNoDoubleClickListener, so a fast double tap does not open the target
        // screen twice.
        findViewById(R.id.tv_user_info).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDataEditActivity();
            }
        });

        findViewById(R.id.tvAccountSafety).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.FundSafetyActivity();
            }
        });

        findViewById(R.id.tvPrivacySetting).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.PrivacySettingActivity();
            }
        });
        // The agreement and the policy are opened as web pages at fixed addresses through the
        // shared WebViewActivity route.
        findViewById(R.id.tv_user_agreement).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.WebViewActivity("https://agreement.sample-app.example/agreement/index/index/agree/UserAgreement");
            }
        });

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.WebViewActivity("https://agreement.sample-app.example/agreement/index/index/agree");
            }
        });

        findViewById(R.id.cons_contact_us).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.ContactUsActivity();
            }
        });



        findViewById(R.id.tv_login_out).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the confirm button has a listener, and it opens the login screen; the
                // cancel button is given null, so nothing beyond the dialog itself runs for it.
                DialogPretty.getInstance().showAlertDialog("确定退出登录吗", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In this handler, logging out consists only of navigating to the login
                        // screen.
                        ARouterHelper.LoginActivity();
                    }
                }, "取消", null);
            }
        });

    }

    private void initData() {
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // The version name is read from the installed package at runtime, so the label follows
        // each build without code changes.
        tvVersion.setText("37度 version " + AppUtils.getAppVersionName());

    }
}
