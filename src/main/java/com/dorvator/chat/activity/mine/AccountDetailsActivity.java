/*
 * Shows account history as two swipeable tabs, income first and expenses second, under a fixed
 * title. onCreate sets the status bar style, inflates the layout, then binds the tab strip to the
 * pager.
 */
package com.dorvator.chat.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.BaseActivity;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.fragment.me.AccountIncomeDetailsFragment;
import com.dorvator.chat.fragment.me.AccountOutDetailsFragment;

import java.util.ArrayList;

/**
 * 账户明细
 */
@Route(path="/app/mine/AccountDetailsActivity")
public class AccountDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_account_details);

        // initViews must run after setContentView, since it looks up views in the inflated layout.
        initViews();
        initData();
    }

    private void initViews() {
        SDTitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("账户明细");

        ViewPager viewPager = findViewById(R.id.viewpager);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        // Titles and fragments are matched by index, so getTitles and getFragments must keep the
        // same length and order.
        tabLayout.setViewPager(viewPager, getTitles(), AccountDetailsActivity.this, getFragments());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>(3);
        fragments.add(new AccountIncomeDetailsFragment());
        fragments.add(new AccountOutDetailsFragment());
        return fragments;
    }

    private void initData() {
    }

    private String[] getTitles() {
        return new String[]{"收入", "支出"};
    }
}
