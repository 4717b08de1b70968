/*
 * Binds each gift as one grid cell showing its price with a fixed suffix, its name and its image,
 * and reports taps on the cell to the listener given at construction.
 */
package com.dorvator.chat.commonlibs.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.listener.ItemClickListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<LipoGiftModel, BaseViewHolder> {
    private ItemClickListener<LipoGiftModel> itemClickListener;

    /**
     * The listener may be null, in which case taps are ignored.
     */
    public GiftAdapter(@Nullable List<LipoGiftModel> data, ItemClickListener<LipoGiftModel> itemClickListener) {
        super(R.layout.live_adapter_list_item_gift, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LipoGiftModel item) {
        helper.setText(R.id.price, item.getSellPrice()+"钻石");
        helper.setText(R.id.name, item.getName());
        GlideManger.load((ImageView) helper.getView(R.id.img), item.getImageUrl());
        // A new click listener is attached on every bind, so a recycled view reports the gift it
        // currently shows.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (itemClickListener != null){
                    // The position is read at tap time and indexes this adapter's own list, so
                    // inside a paged container it is relative to the page rather than to all
                    // gifts.
                    itemClickListener.onItemClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }
}
