/*
 * Lists transaction records. Amounts stored in fen are turned into yuan by StringUtils.fenToYuan
 * and given the yuan suffix. A breakdown of balance deduction and paid amount appears only when
 * part of the total came from the balance, and a failure marker is tied to one status text.
 */
package com.dorvator.chat.adapter.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.MineTransactionRecordModel;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.List;

public class MineTransactionRecordAdapter extends BaseQuickAdapter<MineTransactionRecordModel, BaseViewHolder> {

    public MineTransactionRecordAdapter(@Nullable List<MineTransactionRecordModel> data) {
        super(R.layout.item_mine_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineTransactionRecordModel item) {
        helper.setText(R.id.tvTitle, item.getDescription());
        // The amount is numeric, so it is made a string before conversion, unlike the string
        // fields below.
        helper.setText(R.id.tvAllPrice, StringUtils.fenToYuan(String.valueOf(item.getAmount())) + "元");
        helper.setText(R.id.tvDate, item.getCreationTime());
        TextView tvBalancePay = helper.getView(R.id.tvBalancePay);
        TextView tvPayMoney = helper.getView(R.id.tvPayMoney);
        TextView tvRealPay = helper.getView(R.id.tvRealPay);
        // Null, empty and "0" all count as no balance deduction, and all three breakdown views are
        // hidden together.
        if (item.getBalanceOfAmount() == null || TextUtils.isEmpty(item.getBalanceOfAmount()) || "0".equals(item.getBalanceOfAmount())){
            tvBalancePay.setVisibility(View.GONE);
            tvPayMoney.setVisibility(View.GONE);
            tvRealPay.setVisibility(View.GONE);
        }else{
            tvBalancePay.setText("收益余额抵扣" + StringUtils.fenToYuan(item.getBalanceOfAmount()) + "元");
            tvBalancePay.setVisibility(View.VISIBLE);
            // The recharge part is shown next to the balance part; both are converted from fen the
            // same way.
            tvPayMoney.setText(StringUtils.fenToYuan(item.getRechargeOfAmount()) + "元");
            tvPayMoney.setVisibility(View.VISIBLE);
            tvRealPay.setVisibility(View.VISIBLE);
        }
        // The failure marker depends on exact equality with one status text; any other status
        // hides it.
        if ("交易失败".equals(item.getVStatusText())){
            helper.getView(R.id.tvFailed).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tvFailed).setVisibility(View.GONE);
        }
    }
}
