/*
 * Shows the user's profit balance and any amount frozen for tax. A withdrawal tap goes to
 * real-name verification, to payment-password setup or to the withdrawal form, depending on the
 * account state. getUserInfo fetches the user on every onResume and again on a CASH_SUCCESS
 * EventBus event, and stores the result in userModel for getCashClick to read. Registration with
 * EventBus in initViews is paired with unregistration in onDestroy.
 */
package com.dorvator.chat.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收益
 */
@Route(path = "/app/mine/MineIncomeActivity")
public class MineIncomeActivity extends BaseActivity {

    private TextView tvBalance;
    /**
     * Null until the first querySelfUser success; getCashClick treats null as not loaded and shows
     * an error toast instead of navigating.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_mine_income);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        // Registered during onCreate so CASH_SUCCESS events reach onMessageEvent for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("我的收益");
        sdTitleLayout.setRightText("账单");
        sdTitleLayout.setRightTextClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.AccountDetailsActivity();
            }
        });
        tvBalance = findViewById(R.id.tv_balance);
    }

    private void initListener() {
        findViewById(R.id.tv_cash).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getCashClick();
            }
        });

        findViewById(R.id.iv_question).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Static explanation of tax freezing; the OK handler is empty, so the dialog only
                // closes.
                DialogPretty.getInstance().showAlertDialog("1.当用户每月收益超过免税限额后，平台将冻结部分收益用于用户个税的处理。\n" +
                                "2.在次月5日，平台将按用户上月实际收益计算个税实际缴纳金额，由37度平台帮助用户进行个税的代扣代缴，完税后剩余部分返还用户账户，可实时提现。",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });
    }

    private void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means the figures are current when the user returns from
        // screens opened here.
        getUserInfo();
    }


    private void getUserInfo() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                userModel = data;
                // The profit balance is turned into a string and formatted by
                // StringUtils.fenToYuan before display.
                tvBalance.setText(StringUtils.fenToYuan(String.valueOf(data.getUserProfitBalance())));

                ConstraintLayout cons_freezing_money = findViewById(R.id.cons_freezing_money);
                // A frozen amount of exactly zero hides the whole row; any other value shows it,
                // formatted the same way as the balance. Both views are looked up on every
                // success.
                if (0L == data.getVcUserSnapshot().getUserProfitTaxFreezeAmount()) {
                    cons_freezing_money.setVisibility(View.GONE);
                } else {
                    cons_freezing_money.setVisibility(View.VISIBLE);
                    TextView tvFreezingBalance = findViewById(R.id.tv_freezing_money);
                    tvFreezingBalance.setText(StringUtils.fenToYuan(String.valueOf(data.getVcUserSnapshot().getUserProfitTaxFreezeAmount())));
                }
            }
        });
    }

    /**
     * Checks run in order: data loaded, real-name certification, fund password. The first failing
     * check picks the destination, so a user missing both goes to certification first. Only the
     * literal "No" counts as missing; any other value, null included, passes.
     */
    private void getCashClick(){
        if(userModel == null){
            ToastMsg.showErrorToast(ResUtil.getString(R.string.restful_error_msg));
        }else if("No".equals(userModel.getRealNameCertificationStatus())){
            //未实名认证
            ARouterHelper.RealNameAuthActivity(true);
        }else if("No".equals(userModel.getVcFundPasswordConfigured())){
            //支付密码未设置
            ARouterHelper.PaySettingUnBindActivity();
        }else{
            // Passes the real name and the Alipay account from fundAccounts to the withdrawal
            // form.
            ARouterHelper.GetCashApplyActivity(userModel.getRealName(),userModel.getFundAccounts().getAlipay().getAccount());
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only CASH_SUCCESS is handled; any other action passes through the switch with no effect.
        switch (messageEvent.getAction()) {
            case "CASH_SUCCESS":
                //提现成功，更新数据
                getUserInfo();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
