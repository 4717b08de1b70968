/*
 * Lists choice strings and marks the one matching the stored default, compared ignoring case, with
 * a visible check image and bold text. It can also report that default's position.
 */
package com.dorvator.chat.imentertainment.adapter.lucky;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.imentertainment.R;

public class LuckyTableChooseTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String defaultItem;


    public LuckyTableChooseTextAdapter() {
        super(R.layout.live_adapter_list_item_lucky_table_choose_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameTV, item);
        helper.setGone(R.id.img, item.equalsIgnoreCase(defaultItem));

        TextView nameTV = helper.getView(R.id.nameTV);
        // The else branch resets the typeface because a recycled holder may still be bold from an
        // earlier default row.
        if (item.equalsIgnoreCase(defaultItem)) {
            nameTV.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameTV.setTypeface(Typeface.DEFAULT);
        }
    }


    /**
     * Only stores the value, so rows restyle on their next bind.
     */
    public void setDefaultItem(String defaultItem) {
        this.defaultItem = defaultItem;
    }

    /**
     * Returns the first case-insensitive match, or -1 when nothing matches or no default is set.
     */
    public int getPositionByDefaultItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).equalsIgnoreCase(defaultItem)) {
                return i;
            }
        }
        return -1;
    }
}
