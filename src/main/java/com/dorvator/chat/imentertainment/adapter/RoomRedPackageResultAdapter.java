/*
 * Shows red-packet results, one row per player, with the avatar and nickname from the player's
 * user snapshot and the amount received.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.chatroom.game.GamePlayerModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.imentertainment.R;

public class RoomRedPackageResultAdapter extends BaseQuickAdapter<GamePlayerModel, BaseViewHolder> {
    public RoomRedPackageResultAdapter() {
        super(R.layout.live_adapter_list_item_room_red_package_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, GamePlayerModel item) {
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.avatarImg), item.getUserSnapshot().getAvatarUrl());
        helper.setText(R.id.nameTV, item.getUserSnapshot().getNickname());
        // The amount is joined to a fixed suffix, so an amount of 5 displays as "5钻石".
        helper.setText(R.id.amountTV, item.getInfo().getAmount() + "钻石");
    }
}
