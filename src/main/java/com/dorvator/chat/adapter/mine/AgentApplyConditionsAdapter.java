/*
 * Lists the conditions for applying as an agent, each with its description and a done or to-do
 * marker.
 */
package com.dorvator.chat.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.AgentApplyConditionsModel;

import java.util.List;

/**
 * 申请代理基本条件
 */
public class AgentApplyConditionsAdapter extends BaseQuickAdapter<AgentApplyConditionsModel, BaseViewHolder> {

    public AgentApplyConditionsAdapter(@Nullable List<AgentApplyConditionsModel> data) {
        super(R.layout.item_agent_apply_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentApplyConditionsModel item) {
        helper.setText(R.id.tvContent, item.getDescription());
        TextView tvResult = helper.getView(R.id.tvResult);
        ImageView ivResult = helper.getView(R.id.ivResult);
        // Only the exact string "Yes" counts as completed; null, "yes" or any other value shows
        // "去完成". Both branches set the text, colour and icon so recycled rows never keep the
        // previous row's state.
        if ("Yes".equals(item.getStatus())) {
            tvResult.setText("已完成");
            tvResult.setTextColor(mContext.getResources().getColor(R.color.c_11AF05));
            ivResult.setImageResource(R.mipmap.icon_complete);
        } else {
            tvResult.setText("去完成");
            tvResult.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
            ivResult.setImageResource(R.mipmap.icon_auth_error);
        }
    }
}
