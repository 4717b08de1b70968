/*
 * Shows the user's balance from getLipoBalance and links to the top-up, income, transaction-record
 * and gift screens through ARouterHelper. The balance is fetched once at creation and again when a
 * KEY_PAY_SUCCESS EventBus event arrives. The activity registers with EventBus in initViews and
 * unregisters in onDestroy, so events are received for its whole lifetime.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/mine/MineWalletActivity")
public class MineWalletActivity extends BaseActivity {
    /**
     * Balance text; only the querySelfUser success callback writes to it.
     */
    private TextView tvJewelNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_mine_wallet);
        initViews();
        initData();
    }

    private void initViews() {
        // Registered during onCreate so payment events that arrive while other screens are on top
        // still refresh the balance.
        EventBus.getDefault().register(this);
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("我的钱包");
        tvJewelNum = findViewById(R.id.tv_jewel_num);
        findViewById(R.id.tv_charge).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.AssetsChargeActivity();
            }
        });
        findViewById(R.id.tv_mine_income).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MineIncomeActivity();
            }
        });
        findViewById(R.id.tv_mine_bill).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MineTransactionRecordActivity();
            }
        });
        findViewById(R.id.tv_mine_gift_record).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.MineGiftActivity();
            }
        });
    }

    private void initData() {
        // Unlike MineIncomeActivity, this screen does not refetch in onResume; later updates rely
        // on the KEY_PAY_SUCCESS event alone.
        getUserInfo();
    }


    private void getUserInfo() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                // Shown as the raw number via String.valueOf, with no fen-to-yuan formatting as on
                // the income screen.
                tvJewelNum.setText(String.valueOf(data.getLipoBalance()));
            }
        });
    }


    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getAction()) {
            // Only KEY_PAY_SUCCESS is handled; other actions pass through the switch with no
            // effect.
            case "KEY_PAY_SUCCESS":
                //支付成功更新数据
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
