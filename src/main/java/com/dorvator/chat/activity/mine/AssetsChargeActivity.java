/*
 * Recharge screen that shows the user's diamond balance and a three-column grid of recharge
 * packages built from server config. Each resume, and each KEY_PAY_SUCCESS event, fetches the user
 * first, then the system configuration, and only then builds the grid, so both results are at hand
 * together. Confirming opens the payment-method page for each package flagged as default.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.adapter.mine.ChargeAdapter;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值页面
 */
@Route(path = "/app/mine/AssetsChargeActivity")
public class AssetsChargeActivity extends BaseActivity {
    private TextView tvJewel;
    private ChargeAdapter adapter;
    /**
     * Rebuilt as a new list by every dealWithData call and handed to the adapter.
     */
    private List<SystemConfigModel.AssestModel> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_assets_charge);
        initView();
        initData();
    }

    private void initView() {
        // Registration lives in initView, which runs once per onCreate, and is undone in onDestroy
        // before super.
        EventBus.getDefault().register(this);
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("充值");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        tvJewel = findViewById(R.id.tv_jewel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChargeAdapter(null);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_sure_buy).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The selection is read from the isDefaultX flag on the adapter's items. The
                // page-opening call runs once for every item with that flag set, and not at all if
                // no item has it.
                List<SystemConfigModel.AssestModel> dataSource = adapter.getData();
                for (SystemConfigModel.AssestModel mode : dataSource) {
                    if (mode.isDefaultX()) {
                        ARouterHelper.ChargeWayChooseActivity(mode);
                    }
                }
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume updates the balance and packages after returning from other pages.
        getUserInfo();
    }

    private void dealWithData(SystemConfigModel systemConfigModel, UserModel userModel) {
        datas = new ArrayList<>();
        // LinkedHashMap iteration follows insertion order, so the grid shows packages in the order
        // the config map holds them.
        LinkedHashMap<String, SystemConfigModel.AssestModel> mapModel =  systemConfigModel.getBizRule().getLipoBalance().getAndroid();
        Iterator<String> it = mapModel.keySet().iterator();
        SystemConfigModel.AssestModel assestModel;

        while (it.hasNext()) {
            String key = it.next();
            assestModel = mapModel.get(key);
            // The map key becomes the package name, and every package gets the same order count
            // from the user. These setters change the config's own model objects.
            assestModel.setName(key);
            assestModel.setUserLipoBalanceOrderNum(userModel.getUserLipoBalanceOrderNum());
            datas.add(assestModel);
        }
        adapter.setNewData(datas);
    }

    private void getUserInfo() {
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                super.onSuccess(data);
                tvJewel.setText("我的钻石：" + data.getLipoBalance());

                // Captured as final so the nested callback can pass it into dealWithData.
                final UserModel userModel = data;

                // The config request starts only after the user query succeeds.
                ApiHelper.post().systemConfiguration()
                        .compose(SchedulerTransformer.transformer(AssetsChargeActivity.this))
                        .subscribe(new RetrofitCallback<SystemConfigModel>() {
                            @Override
                            public void onSuccess(SystemConfigModel systemConfigModel) {
                                super.onSuccess(systemConfigModel);
                                dealWithData(systemConfigModel, userModel);
                            }
                        });
            }
        });

    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getAction()) {
            // A successful payment refreshes both the balance and the package list without waiting
            // for the next resume.
            case "KEY_PAY_SUCCESS":
                getUserInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
