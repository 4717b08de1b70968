/*
 * Shows three chat room lists (recommend, game, same city) as tabs of a ViewPager driven by a
 * SlidingTabLayout. newInstance stores the starting tab in the arguments under Config.INTENT_DATA,
 * and initView reads it before building the pager, so the fragment should be made through
 * newInstance. Reselecting the current tab refreshes that tab's list if its fragment is added, and
 * the create button opens the chat room creation screen.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imentertainment.R;

import java.util.ArrayList;

public class ChatRoomFragment extends BaseFragment {

    private int tabIndex;
    private ArrayList<Fragment> fragments;
    private SlidingTabLayout slidingTabLayout;

    /**
     * tabSubIndex is a pager position, 0 to 2 for the three tabs built in getFragments.
     */
    public static ChatRoomFragment newInstance(int tabSubIndex) {
        ChatRoomFragment itemsFragment = new ChatRoomFragment();
        Bundle bundles = new Bundle();
        bundles.putInt(Config.INTENT_DATA, tabSubIndex);
        itemsFragment.setArguments(bundles);
        return itemsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_chat_room;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // getArguments() is only set when the fragment came from newInstance; tabIndex must be
        // read before initViewPager selects it.
        tabIndex = arguments.getInt(Config.INTENT_DATA);
        initViewPager();
        findViewById(R.id.createChatRoomTV).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.ChatRoomCreateActivity();
            }
        });
    }

    private void initViewPager() {
        ViewPager viewpager = findViewById(R.id.viewpager);
        slidingTabLayout = findViewById(R.id.tab_layout);
        fragments = getFragments();
        slidingTabLayout.setViewPager(viewpager, getTitles(), getActivity(), fragments);
        // The limit equals the tab count (3), so every list page stays alive off screen and keeps
        // its loaded rooms.
        viewpager.setOffscreenPageLimit(getTitles().length);
        slidingTabLayout.setCurrentTab(tabIndex);
        // Only the starting tab's title is made bold here; nothing in this listener changes the
        // bold text when another tab is selected.
        TextView titleView = slidingTabLayout.getTitleView(slidingTabLayout.getCurrentTab());
        TextPaint tp = titleView.getPaint();
        tp.setFakeBoldText(true);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                if(EmptyUtils.isNotEmpty(fragments)) {
                    // position indexes fragments directly, so getFragments and getTitles must list
                    // the tabs in the same order.
                    Fragment fragment = fragments.get(position);
                    if(fragment instanceof ChatRoomRecommendListFragment) {
                        ChatRoomRecommendListFragment chatRoomRecommendListFragment = (ChatRoomRecommendListFragment) fragment;
                        // isAdded is checked so a refresh is not started on a page that is not
                        // attached yet.
                        if(chatRoomRecommendListFragment.isAdded()) {
                            chatRoomRecommendListFragment.onRefresh();
                        }
                    } else if(fragment instanceof ChatRoomGameListFragment) {
                        ChatRoomGameListFragment chatRoomGameListFragment = (ChatRoomGameListFragment) fragment;
                        if(chatRoomGameListFragment.isAdded()) {
                            chatRoomGameListFragment.onRefresh();
                        }
                    } else if(fragment instanceof ChatRoomSameCityListFragment) {
                        ChatRoomSameCityListFragment chatRoomSameCityListFragment = (ChatRoomSameCityListFragment) fragment;
                        if(chatRoomSameCityListFragment.isAdded()) {
                            chatRoomSameCityListFragment.onRefresh();
                        }
                    }
                }
            }
        });
    }

    @NonNull
    private ArrayList<Fragment> getFragments() {
        // The order here is the tab order: 0 recommend, 1 game, 2 same city.
        ArrayList<Fragment> fragments = new ArrayList<>(3);
        fragments.add(new ChatRoomRecommendListFragment());
        fragments.add(new ChatRoomGameListFragment());
        fragments.add(new ChatRoomSameCityListFragment());
        return fragments;
    }

    @NonNull
    private String[] getTitles() {
        return new String[]{"推荐", "游戏", "同城"};
    }

    /**
     * Needs initView to have run first, since slidingTabLayout is only assigned in initViewPager.
     */
    public void setCurrentTab(final int tabIndex) {
        this.tabIndex = tabIndex;
        slidingTabLayout.setCurrentTab(tabIndex);
    }
}
