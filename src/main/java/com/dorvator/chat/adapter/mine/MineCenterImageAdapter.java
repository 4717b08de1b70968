/*
 * Styles rows by position only. The first row gets the dark background with the play count hidden,
 * and every other row gets the accent background with the play count shown.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.bean.mine.MineCenterImageBean;

import java.util.List;

public class MineCenterImageAdapter extends BaseQuickAdapter<MineCenterImageBean, BaseViewHolder> {

    public MineCenterImageAdapter(@Nullable List<MineCenterImageBean> data) {
        super(R.layout.item_mine_center_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCenterImageBean item) {
        // Both branches set the background and visibility, so a recycled view takes the style of
        // its new position, for example position 0 always turns dark.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_item).setBackgroundColor(mContext.getResources().getColor(R.color.c_333333));
            helper.getView(R.id.tv_play_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_item).setBackgroundColor(mContext.getResources().getColor(R.color.c_ff6167));
            helper.getView(R.id.tv_play_num).setVisibility(View.VISIBLE);
        }
    }
}
