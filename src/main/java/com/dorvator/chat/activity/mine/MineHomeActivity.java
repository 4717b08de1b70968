/*
 * Hosts MeFragment as a standalone screen: after styling the status bar and setting the layout,
 * initViews places one MeFragment in the R.id.fragment container. The guard matters on recreation,
 * since the fragment manager restores the earlier fragment and a second add would stack a
 * duplicate over it.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.fragment.main.MeFragment;

@Route(path = "/app/mine/MineHomeActivity")
public class MineHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_mine_user_home);
        initViews();
        initData();
    }

    private void initViews() {
        // Adds a MeFragment only when the container does not already hold a restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment,new MeFragment());
        // commit() runs asynchronously, so the fragment is attached after onCreate returns rather
        // than during this call.
        transaction.commit();
    }

    private void initData() {
    }
}
