/*
 * Inflates food_list_item for each string but binds nothing, so every cell shows the layout
 * exactly as inflated.
 */
package com.dorvator.chat.adapter.descover;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;

public class FoodListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FoodListAdapter() {
        super(R.layout.food_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
