/*
 * Binds colour choices for the doodle palette. Both image views of a row are painted with the
 * item's colour, and the overlay view is shown only for the selected item. Clicks on either view
 * are registered as child clicks, so the host's child-click listener handles selection.
 */
package com.dorvator.chat.imentertainment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvator.chat.commonlibs.model.chatroom.game.ColorModel;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.imentertainment.R;

import java.util.List;

public class DoodleColorAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public DoodleColorAdapter(List<ColorModel> colorModels) {
        super(R.layout.live_adapter_list_item_doodle_color, colorModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorModel item) {
        helper.addOnClickListener(R.id.colorImg);
        helper.addOnClickListener(R.id.selectColorImg);
        RoundedImageView colorImg = helper.getView(R.id.colorImg);
        RoundedImageView selectColorImg = helper.getView(R.id.selectColorImg);
        // Both views get the same colour, so only the overlay's visibility tells a selected row
        // from an unselected one.
        colorImg.setBackgroundColor(ResUtil.getColor(item.getColor()));
        selectColorImg.setBackgroundColor(ResUtil.getColor(item.getColor()));
        // setGone takes a visibility flag here: true shows the overlay, false hides it, which also
        // resets recycled rows.
        helper.setGone(R.id.selectColorImg, item.isSelected());
    }
}
