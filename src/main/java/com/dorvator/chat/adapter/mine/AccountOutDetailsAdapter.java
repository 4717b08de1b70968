/*
 * Renders expense records with the server's type text as the title, the raw creation time, a
 * signed yuan amount, and an optional status line taken from the record's description.
 */
package com.dorvator.chat.adapter.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.AccountOutModel;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.List;

/**
 * 个人钱包——支出明细
 */
public class AccountOutDetailsAdapter extends BaseQuickAdapter<AccountOutModel, BaseViewHolder> {
    public AccountOutDetailsAdapter(@Nullable List<AccountOutModel> data) {
        super(R.layout.item_account_out_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountOutModel item) {

        helper.setText(R.id.tv_title, item.getVAssociatedBizTypeText());
        helper.setText(R.id.tv_date, String.valueOf(item.getCreationTime()));
        // Negative amounts already carry "-" from String.valueOf, so only zero and positive
        // amounts get a "+" prefix; for example, 0 shows as "+" followed by the converted zero.
        if (item.getChangeAmount() < 0) {
            helper.setText(R.id.tv_money, StringUtils.fenToYuan(String.valueOf(item.getChangeAmount())) + "元");
        } else {
            helper.setText(R.id.tv_money, "+" + StringUtils.fenToYuan(String.valueOf(item.getChangeAmount())) + "元");
        }

        // TextUtils.isEmpty covers both null and "". The else branch sets VISIBLE explicitly
        // because a recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(item.getDescription())) {
            helper.getView(R.id.tvStatus).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvStatus).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvStatus, item.getDescription());
        }
    }
}
