/*
 * Shows the item being bought with its price, offers a three-row list of payment options, and asks
 * for a pay password before handing the order to PluginPay.pay. The selected row's position in the
 * list is passed as the platform number. Outcomes come back later as EventBus MessageEvents
 * handled on the main thread: a password-auth success closes the dialog, and a pay result either
 * broadcasts KEY_PAY_SUCCESS and closes the screen or clears the password for another try.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.PayTypeAdapter;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.pay.PayTypeModel;
import com.dorvator.chat.commonlibs.plugins.PayResultModel;
import com.dorvator.chat.commonlibs.plugins.PluginPay;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.view.InputPayPsdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式：余额、微信、支付宝（顺序与 PluginPay 的平台类型一致）
 */
@Route(path = "/app/mine/ChargeWayChooseActivity")
public class ChargeWayChooseActivity extends BaseActivity {

    /**
     * Set by ARouter injection from the "assestModel" extra; onCreate dereferences it without a
     * null check, so every caller must supply it.
     */
    @Autowired
    SystemConfigModel.AssestModel assestModel;

    /**
     * Holds the pay-type rows; its current selection decides the platform index sent to PluginPay.
     */
    private PayTypeAdapter adapter;
    /**
     * Created on the first pay tap and reused for later taps; dismissed on password-auth success
     * and in onDestroy.
     */
    private InputPayPsdDialog psdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the assestModel reads below, or the field is still null when the price
        // label is built.
        ARouter.getInstance().inject(this);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_charge_way_choose);
        // Registered before any payment can start so that auth and result events reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        ((SDTitleLayout) findViewById(R.id.title_layout)).setTitle("选择支付方式");
        ((TextView) findViewById(R.id.tv_charge_info)).setText(assestModel.getDescription() + "    ￥" + StringUtils.fenToYuan(String.valueOf(assestModel.getPrice())));

        List<PayTypeModel> payTypes = new ArrayList<>();
        // Only this first row is built with true; the rows' positions 0, 1 and 2 later become the
        // platform argument.
        payTypes.add(new PayTypeModel("余额支付", R.mipmap.app_icon, true));
        payTypes.add(new PayTypeModel("微信支付", R.mipmap.icon_profile_share_wechat, false));
        payTypes.add(new PayTypeModel("支付宝支付", R.mipmap.app_icon, false));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTypeAdapter(payTypes);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_pay).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPsdDialog();
            }
        });
    }

    private void showPsdDialog() {
        // The listener is attached once, but it reads the adapter selection at completion time, so
        // a row changed between taps is still honoured.
        if (psdDialog == null) {
            psdDialog = new InputPayPsdDialog(this);
            psdDialog.setListener(new InputPayPsdDialog.PayPasswordInputListener() {
                @Override
                public void onPayPasswordInputComplete(String psd) {
                    // indexOf maps the selected row back to its position, e.g. the second row
                    // gives 1; a selection not found in the list would give -1.
                    int platform = adapter.getData().indexOf(adapter.getCurrentSelectModel());
                    // The dialog is left open here; it is closed only by the password-auth event
                    // or by onDestroy.
                    PluginPay.getInstance().pay(platform, assestModel.getName(), assestModel.getPrice(), psd);
                }
            });
        }
        psdDialog.show();
        // Clearing after show means a reopened dialog never starts with the previous attempt's
        // digits.
        psdDialog.clearInputContent();
    }

    /**
     * Main-thread delivery lets the dialog and toasts be touched directly, whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getAction()) {
            case PluginPay.ACTION_PAY_PASSWORD_AUTH_SUCCESS:
                if (psdDialog != null) {
                    psdDialog.dismiss();
                }
                break;
            case PluginPay.ACTION_PAY_RESULT:
                // Assumes every ACTION_PAY_RESULT event carries a PayResultModel as its message.
                PayResultModel result = (PayResultModel) messageEvent.getMessage();
                if (result.isSuccess()) {
                    ToastMsg.showOKToast(result.getMessage());
                    // Broadcast before finish so other subscribers learn of the purchase while
                    // this screen closes.
                    EventBus.getDefault().post(new MessageEvent("KEY_PAY_SUCCESS"));
                    finish();
                } else {
                    ToastMsg.showErrorToast(result.getMessage());
                    // Cleared only when still visible; if the auth event already dismissed it,
                    // there is nothing to reset.
                    if (psdDialog != null && psdDialog.isShowing()) {
                        psdDialog.clearInputContent();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops late payment events from reaching a finishing screen;
        // dismissing the dialog keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (psdDialog != null) {
            psdDialog.dismiss();
        }
        super.onDestroy();
    }
}
