/*
 * Shows plain text rows and lets a caller swap one entry for another by matching its current text.
 */
package com.dorvator.chat.imentertainment.adapter.lucky;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imentertainment.R;

public class LuckyTableTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LuckyTableTextAdapter() {
        super(R.layout.live_adapter_list_item_lucky_table_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.nameTV, item);
    }


    /**
     * Replaces only the first case-insensitive match; an unknown or empty original leaves the list
     * untouched.
     */
    public void replaceText(String originStr, String replaceStr) {
        int position = getPositionByOriginStr(originStr);
        if (position >= 0) {
            setData(position, replaceStr);
        }
    }

    /**
     * Returns -1 for a null or empty query and when no row matches; null rows never match.
     */
    public int getPositionByOriginStr(String originStr) {
        if (EmptyUtils.isEmpty(originStr)) {
            return -1;
        }

        for (int i = 0; i < getItemCount(); i++) {
            if (originStr.equalsIgnoreCase(getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
