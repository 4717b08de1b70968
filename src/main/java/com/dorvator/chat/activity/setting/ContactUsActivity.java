/*
 * Shows the official QQ, phone and WeChat contacts, and copies one to the clipboard when its row
 * is tapped. onCreate first fills the rows from the config cached in SPUtils under
 * "SP_SYSTEM_CONFIG_MODEL". It then requests the system configuration, and on success overwrites
 * that cache and refills the rows, so a cached copy shows at once and the fresh one replaces it.
 * updateViews picks out the company info and hands each contact to setRow, which sets both the
 * row's text and its copy action.
 */
package com.dorvator.chat.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

/**
 * 联系我们：官方QQ、电话、微信，点击复制
 */
@Route(path = "/app/setting/ContactUsActivity")
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_contact_us);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("联系我们");
        // With no cached model (for example on a first launch), the rows keep their layout text
        // until the request returns.
        SystemConfigModel systemConfigModel = SPUtils.getInstance().getSerializableOrParcelable("SP_SYSTEM_CONFIG_MODEL", SystemConfigModel.class);
        if (systemConfigModel != null) {
            updateViews(systemConfigModel);
        }
        ApiHelper.post()
                .systemConfiguration()
                .compose(SchedulerTransformer.transformer(this))
                .subscribe(new RetrofitCallback<SystemConfigModel>() {
                    @Override
                    public void onSuccess(SystemConfigModel data) {
                        // Saving before updating means the next opening of this screen starts from
                        // the newest values even if its own request fails.
                        SPUtils.getInstance().put("SP_SYSTEM_CONFIG_MODEL", data);
                        updateViews(data);
                    }
                });
    }

    private void updateViews(SystemConfigModel systemConfigModel) {
        SystemConfigModel.CompanyInfoBean companyInfo = systemConfigModel.getCompanyInfo();
        // Without company info no row is touched, so any earlier text and listeners remain.
        if (companyInfo == null) {
            return;
        }
        setRow(R.id.tv_qq, "官方QQ：", companyInfo.getOfficialQQ());
        setRow(R.id.tv_tel, "官方电话：", companyInfo.getOfficialTel());
        setRow(R.id.tv_wechat, "官方微信：", companyInfo.getOfficialWeChat());
    }

    /**
     * Each call replaces the row's click listener, so after the cache pass and the server pass
     * only the listener holding the newer value is left.
     */
    private void setRow(int id, String label, String value) {
        TextView textView = findViewById(id);
        // A null value shows the label alone, e.g. "官方QQ：".
        textView.setText(label + (value == null ? "" : value));
        textView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label becomes the clip description; only the raw value, without the label,
                // is what gets pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
                ToastMsg.showOKToast("已复制");
            }
        });
    }
}
