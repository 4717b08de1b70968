/*
 * Shows each image model's thumbnail in a grid cell.
 */
package com.dorvator.chat.adapter.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.MineImageModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

import java.util.List;

public class MineImageAdapter extends BaseQuickAdapter<MineImageModel, BaseViewHolder> {

    public MineImageAdapter(@Nullable List<MineImageModel> data) {
        super(R.layout.item_mine_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineImageModel item) {
        // The thumbnail is loaded through the avatar loader, not the plain image loader.
        GlideManger.loadAvatar(helper.getView(R.id.iv_show), item.getResourceThumbnailUri());
    }
}
