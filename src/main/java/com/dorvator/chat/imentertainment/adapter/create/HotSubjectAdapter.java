/*
 * Feeds an endlessly scrolling list of hot subject strings by reporting a huge item count and
 * wrapping every position back onto the real data. It can also pick a random subject.
 */
package com.dorvator.chat.imentertainment.adapter.create;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.imentertainment.R;

public class HotSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public int getItemCount() {
        if (getData().size() == 0) {
            return 0;
        }
        // This makes the list virtually endless. Positions are wrapped with a modulo, so with 3
        // subjects position 7 shows index 1.
        return Integer.MAX_VALUE;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        position = position % getData().size();
        return super.getItemViewType(position);
    }

    /**
     * Picks a uniform index in [0, size) and expects at least one subject.
     */
    public String getRandomItem() {
        int size = getData().size();
        int gainPosition = (int) (Math.random() * size);
        return getData().get(gainPosition);
    }

    public HotSubjectAdapter() {
        super(R.layout.live_item_hot_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameTV, item);
    }
}
