/*
 * Shows a vertical list of generated placeholder rows. initView connects the RecyclerView to a
 * FoodListAdapter, and lazyLoad then fills dataList and hands it to that adapter. initView must
 * run before lazyLoad, or the adapter is still null. dataList is cleared first, so a repeated load
 * replaces the rows instead of appending to them.
 */
package com.dorvator.chat.fragment.discover;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.adapter.descover.FoodListAdapter;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：美食列表
 */
public class FoodListFragment extends BaseFragment {

    private RecyclerView mFoodRV;
    private FoodListAdapter foodListAdapter;

    private List<String> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.food_list_fragment;
    }

    @Override
    protected void initView() {
        mFoodRV = rootView.findViewById(R.id.food_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFoodRV.setLayoutManager(linearLayoutManager);
        foodListAdapter = new FoodListAdapter();
        mFoodRV.setAdapter(foodListAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
    }

    private void initData() {
        dataList.clear();
        // Produces thirty rows numbered 0 through 29.
        for (int i = 0; i < 30; i++) {
            dataList.add("第" + i + "行");
        }
        initListener();
    }

    private void initListener() {
        foodListAdapter.setNewData(dataList);
    }
}
