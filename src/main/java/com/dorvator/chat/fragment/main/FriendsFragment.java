/*
 * Hosts a two-tab ViewPager with recent contacts and who likes the user. A SlidingTabLayout binds
 * the titles from getTitles to the fragments from getFragments, matched by position. The system
 * message icon opens a peer-to-peer chat with the account "admin". The page listener shows that
 * icon on the first tab and hides it on the others. This fragment loads no data of its own on lazy
 * load.
 */
package com.dorvator.chat.fragment.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.im.recent.RecentContactsFragment;

import java.util.ArrayList;

public class FriendsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    /**
     * Intentionally empty: all content comes from the pager's child fragments.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {

        //初始化ViewPager
        initViewPager();

        findViewById(R.id.systemMessageImg).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The account id is the fixed string "admin", so every tap opens the same
                // conversation.
                ARouterHelper.P2PMessageActivity("admin");
            }
        });
    }

    private void initViewPager() {
        ViewPager viewpager = (ViewPager) findViewById(R.id.friendsViewPager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called on each page change, so the icon's visibility follows the selected tab:
                // visible at position 0, gone at position 1.
                if (position == 0) {
                    findViewById(R.id.systemMessageImg).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.systemMessageImg).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);

        // One title per fragment, in the same order.
        slidingTabLayout.setViewPager(viewpager, getTitles(), getActivity(), getFragments());
        viewpager.setCurrentItem(0);

    }

    @NonNull
    private ArrayList<Fragment> getFragments() {
        // The initial capacity of 3 only reserves space; the list holds the two fragments added
        // below.
        ArrayList<Fragment> fragments = new ArrayList<>(3);
        //消息
        fragments.add(new RecentContactsFragment());
        //谁喜欢我（联系人另有 FriendsContactActivity，这里不建页）
        fragments.add(new FriendsWhoLikeMeFragment());
        return fragments;
    }

    @NonNull
    private String[] getTitles() {
        // The titles are matched to fragments by index: "消息" goes with RecentContactsFragment and
        // "谁喜欢我" with FriendsWhoLikeMeFragment.
        return new String[]{"消息", "谁喜欢我"};
    }

}
