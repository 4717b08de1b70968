/*
 * Backs a ViewPager with a fixed list of fragments and a parallel array of tab titles, one of each
 * per position.
 */
package com.dorvator.chat.commonlibs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with their tab titles. It keeps the user-visible-hint behaviour that
 * BaseFragment's lazy loading relies on.
 */
public class InnerPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps setUserVisibleHint calls on page changes, instead
        // of capping the off-screen pages at STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or a page past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
