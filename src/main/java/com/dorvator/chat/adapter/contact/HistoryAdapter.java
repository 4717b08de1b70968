/*
 * Shows each history string as the text of one row. Taps are left to the library's item listeners.
 */
package com.dorvator.chat.adapter.contact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter() {
        super(R.layout.history_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.hstory_tv,item);
    }
}
