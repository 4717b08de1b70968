/*
 * Renders income records: a title chosen by the record's associated business type, the creation
 * time, and the amount converted from fen to yuan. Gift-receive records show the gift name, the
 * three agent rebate types build a sentence from the user's nickname, and any other type uses the
 * server-supplied type text.
 */
package com.dorvator.chat.adapter.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.AccountDetailsModel;
import com.dorvator.chat.commonlibs.utils.StringUtils;

import java.util.List;

/**
 * 个人钱包——收益明细
 */
public class AccountIncomeDetailsAdapter extends BaseQuickAdapter<AccountDetailsModel, BaseViewHolder> {
    public AccountIncomeDetailsAdapter(@Nullable List<AccountDetailsModel> data) {
        super(R.layout.item_account_income_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsModel item) {

        // "AgentUserGiftRebate" and "AgentRoomRebateForReceiveGift" produce the same text, and
        // both need the user snapshot and the gift snapshot to be present; the room-owner rebate
        // needs only the user snapshot.
        switch (item.getAssociatedBizType()) {
            case "UserGiftReceive":
                //收到{礼物} {时间} {+金额}
                helper.setText(R.id.tv_title, item.getGiftSnapshot().getName());
                break;
            case "AgentUserGiftRebate":
                helper.setText(R.id.tv_title, "你的用户“" + item.getUserSnapshot().getNickname() + "”收到了" + item.getGiftSnapshot().getName() + "礼物");
                break;
            case "AgentRoomRebateForReceiveGift":
                helper.setText(R.id.tv_title, "你的用户“" + item.getUserSnapshot().getNickname() + "”收到了" + item.getGiftSnapshot().getName() + "礼物");
                break;
            case "AgentRoomRebateForRoomOwnerRebate":
//                你的用户“XXX”获得了聊天室收益
                helper.setText(R.id.tv_title, "你的用户“" + item.getUserSnapshot().getNickname() + "”获得了聊天室收益");
                break;
            default:
                helper.setText(R.id.tv_title, item.getvAssociatedBizTypeText());
                break;
        }

        // The creation time is shown as String.valueOf of the raw value, with no date formatting
        // here.
        helper.setText(R.id.tv_date, String.valueOf(item.getCreationTime()));
        // A "+" is always prepended because this list holds only income; the amount in fen goes
        // through StringUtils.fenToYuan and "元" is appended.
        helper.setText(R.id.tv_money, "+" + StringUtils.fenToYuan(String.valueOf(item.getChangeAmount())) + "元");
    }
}
