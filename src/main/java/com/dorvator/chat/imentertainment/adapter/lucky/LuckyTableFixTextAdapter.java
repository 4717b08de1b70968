/*
 * Shows each lucky-table reward as a two-line label: a fixed currency word, then "X" and the
 * item's coin amount, so 50 becomes "X50" on the second line.
 */
package com.dorvator.chat.imentertainment.adapter.lucky;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.common.LuckyItemModel;
import com.dorvator.chat.imentertainment.R;

public class LuckyTableFixTextAdapter extends BaseQuickAdapter<LuckyItemModel, BaseViewHolder> {

    public LuckyTableFixTextAdapter() {
        super(R.layout.live_adapter_list_item_lucky_table_fix_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyItemModel item) {
        helper.setText(R.id.nameTV, "钻石\n" + "X" + item.getLipoCoin());
    }
}
