/*
 * Binds recharge packages into selectable cards. Each card shows its balance amount, its price
 * converted from fen to yuan, an optional tag, and a first-purchase bonus line. The card whose
 * isDefaultX flag is set is drawn highlighted. Tapping a card clears the flag on every other
 * package, sets it on the tapped one, and redraws the whole list, so exactly one card is
 * highlighted after a tap.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.common.SystemConfigModel;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.List;

/**
 * lipo币充值
 */
public class ChargeAdapter extends BaseQuickAdapter<SystemConfigModel.AssestModel, BaseViewHolder> {
    public ChargeAdapter(@Nullable List<SystemConfigModel.AssestModel> data) {
        super(R.layout.item_charge_jewel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemConfigModel.AssestModel item) {

        TextView tvJewelSell = helper.getView(R.id.tv_jewel_sell);
        TextView tvJewel = helper.getView(R.id.tv_jewel);
        TextView tvPrice = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_jewel_sell, String.valueOf(item.getLipoBalance()));
        helper.setText(R.id.tv_price, StringUtils.fenToYuan(String.valueOf(item.getPrice()))+"元");

        // Only a null tag hides the label; an empty string still shows an empty, visible tag.
        if (item.getTag() == null) {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.getTag());
        }

        // The bonus line appears only when the package has a nonzero first-buy present and the
        // user's order count is 0; for example, a present of 50 with 0 orders shows "赠50钻石", while
        // 1 order hides it.
        if (item.getFirstBuyPresent() == 0||item.getUserLipoBalanceOrderNum()!=0) {
            helper.getView(R.id.tv_jewel_give).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_jewel_give).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_jewel_give, "赠"+item.getFirstBuyPresent()+"钻石");
        }

        // Selected cards use the checked background and red text on all three fields; unselected
        // cards use grey, with the price in a lighter grey than the amount.
        if (item.isDefaultX()) {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_charge_checked);
            tvJewelSell.setTextColor(mContext.getResources().getColor(R.color.c_f76069));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.c_f76069));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_f76069));
        } else {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_charge_default);
            tvJewelSell.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvJewel.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
        }

        helper.getView(R.id.ll_item).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // The adapter position is compared directly with the data index, so the tapped
                // index becomes the only one with isDefaultX set to true.
                List<SystemConfigModel.AssestModel> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    if (helper.getAdapterPosition() == i) {
                        data.get(i).setDefaultX(true);
                    } else {
                        data.get(i).setDefaultX(false);
                    }
                }
                // A full refresh is needed because the previously highlighted card, which may be
                // any row, must also be redrawn.
                notifyDataSetChanged();
            }
        });
    }
}
