/*
 * Inflates the tourist list layout and otherwise defers to BaseFragment for view setup and lazy
 * loading, adding no data of its own.
 */
package com.dorvator.chat.fragment.discover;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;

/**
 * Description：导游列表
 */
public class TouristListFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.tourist_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }
}
