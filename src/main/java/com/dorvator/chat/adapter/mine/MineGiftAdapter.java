/*
 * Lists gift records. The constructor's type picks a sent or received wording built from the other
 * user's nickname and the gift name, and every row also shows the gift image and creation time.
 */
package com.dorvator.chat.adapter.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.MineGiftModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

import java.util.List;

public class MineGiftAdapter extends BaseQuickAdapter<MineGiftModel, BaseViewHolder> {

    private int type;    //1送出礼物 2收到礼物

    public MineGiftAdapter(int type, @Nullable List<MineGiftModel> data) {
        super(R.layout.item_mine_gift, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, MineGiftModel item) {

        // Type 1 uses the receiver's nickname and type 2 the giver's. Any other value sets no
        // label text.
        switch (type){
            case 1:
                helper.setText(R.id.tv_username, "送给 "+item.getReceiverUserSnapshot().getNickname() + " "+ item.getGiftSnapshot().getName());
                break;
            case 2:
                helper.setText(R.id.tv_username, "收到 "+item.getGiverUserSnapshot().getNickname() + " 送您的"+ item.getGiftSnapshot().getName());
                break;
        }

        GlideManger.load(helper.getView(R.id.iv_show), item.getGiftSnapshot().getImageUrl());
        helper.setText(R.id.tv_date, item.getCreationTime());
    }
}
