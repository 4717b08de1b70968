/*
 * Pages a gift list: each item is one page of gifts, drawn by a nested GiftAdapter in a
 * four-column vertical grid, and the same listener is shared by every page so taps from any page
 * reach one handler.
 */
package com.dorvator.chat.commonlibs.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.listener.ItemClickListener;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;

import java.util.List;

public class GiftContainerAdapter extends BaseQuickAdapter<List<LipoGiftModel>, BaseViewHolder> {

    private final ItemClickListener<LipoGiftModel> itemClickListener;

    public GiftContainerAdapter(@Nullable List<List<LipoGiftModel>> data, ItemClickListener<LipoGiftModel> itemClickListener) {
        super(R.layout.live_adapter_list_item_gift_container, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LipoGiftModel> item) {

        RecyclerView recyclerViewGift = helper.getView(R.id.recyclerGiftContainer);
        // Keeps the inner grid out of nested scrolling with the outer list.
        recyclerViewGift.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        recyclerViewGift.setLayoutManager(layoutManager);
        // A new layout manager and inner adapter are built on every bind; a page of 10 gifts lays
        // out as rows of 4, 4 and 2.
        GiftAdapter itemAdapter = new GiftAdapter(item, itemClickListener);
        recyclerViewGift.setAdapter(itemAdapter);
    }


}
