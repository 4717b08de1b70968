/*
 * Shows the user's gifts in two swipeable tabs, received and sent, each a MineGiftFragment built
 * with a different argument. initViews hands the ViewPager, the titles and the fragments to
 * SlidingTabLayout in one call. Tab i pairs the title at index i with the fragment at index i.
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
import com.dorvator.chat.fragment.me.MineGiftFragment;

import java.util.ArrayList;

/**
 * 我的礼物
 */
@Route(path = "/app/mine/MineGiftActivity")
public class MineGiftActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_mine_gift);
        initViews();
        initData();
    }

    private void initViews() {
        SDTitleLayout sdTitleLayout = findViewById(R.id.title_layout);
        sdTitleLayout.setTitle("我的礼物");
        ViewPager viewpager = findViewById(R.id.viewpager);

        SlidingTabLayout slidingTabLayout = findViewById(R.id.tab_layout);
        slidingTabLayout.setViewPager(viewpager, getTitles(), this, getFragments());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>(3);
        // Argument 2 pairs with the first title (received) and 1 with the second (sent);
        // reordering one list without the other swaps the tab contents.
        list.add(MineGiftFragment.getInstance(2));
        list.add(MineGiftFragment.getInstance(1));
        return list;
    }

    private void initData() {
    }

    private String[] getTitles() {
        return new String[]{"收到的礼物", "送出的礼物"};
    }
}
