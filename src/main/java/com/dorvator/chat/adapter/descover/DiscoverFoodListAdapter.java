/*
 * Item adapter for the discover food row: each FoodModel fills one food_list_item cell by loading
 * its URL into the icon image. DiscoverAdapter creates a new one on every bind of that row and
 * swaps food and travel lists into it.
 */
package com.dorvator.chat.adapter.descover;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.discover.FoodModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

public class DiscoverFoodListAdapter extends BaseQuickAdapter<FoodModel, BaseViewHolder> {

    public DiscoverFoodListAdapter() {
        super(R.layout.food_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodModel item) {
        GlideManger.load((ImageView)helper.getView(R.id.icon_iv), item.getUrl());
    }
}
