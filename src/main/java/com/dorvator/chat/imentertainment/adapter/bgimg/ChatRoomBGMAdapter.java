/*
 * Lists background-music categories as cards with a rounded cover and the category name, marking
 * the card whose category equals the default model's. Matching is by category string, not by
 * object identity, so a default built apart from the list items still matches.
 * setDefaultChatRoomBGMModel stores the default and redraws every row; getPositionByDefault finds
 * the default's index, for example to scroll to it.
 */
package com.dorvator.chat.imentertainment.adapter.bgimg;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.common.ChatRoomBGMModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imentertainment.R;

public class ChatRoomBGMAdapter extends BaseQuickAdapter<ChatRoomBGMModel, BaseViewHolder> {

    /**
     * Null until set; while null no card is marked and getPositionByDefault returns -1.
     */
    private ChatRoomBGMModel defaultChatRoomBGMModel;

    public ChatRoomBGMAdapter() {
        super(R.layout.live_adapter_list_item_bgm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBGMModel item) {
        ImageView atmosphereImg = (ImageView) helper.getView(R.id.atmosphereImg);
        RequestOptions req = new RequestOptions()
                .error(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .placeholder(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)));
        GlideManger.getInstance()
                .glide(mContext)
                .load(item.getCoverUrl())
                .apply(req)
                .into(atmosphereImg);
        helper.setText(R.id.atmosphereName, item.getCategory());
        // Both branches set the selected state, so a recycled card never keeps a mark that
        // belonged to another category.
        if (defaultChatRoomBGMModel != null && item.getCategory().equals(defaultChatRoomBGMModel.getCategory())) {
            atmosphereImg.setSelected(true);
        } else {
            atmosphereImg.setSelected(false);
        }
    }

    public void setDefaultChatRoomBGMModel(ChatRoomBGMModel defaultChatRoomBGMModel) {
        this.defaultChatRoomBGMModel = defaultChatRoomBGMModel;
        // The whole list is redrawn because the old and the new selected cards both change.
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first item whose category equals the default's, or -1 when the list
     * is empty, no default is set, or nothing matches.
     */
    public int getPositionByDefault() {
        if (getItemCount() <= 0 || defaultChatRoomBGMModel == null) {
            return -1;
        }
        for (int i = 0; i < getItemCount(); i++) {
            // Items that are null or have an empty category are skipped; with duplicate categories
            // the lowest index wins, so a list of A, B, B with default B gives 1.
            if (getItem(i) != null && EmptyUtils.isNotEmpty(getItem(i).getCategory()) && getItem(i).getCategory().equals(defaultChatRoomBGMModel.getCategory())) {
                return i;
            }
        }
        return -1;
    }
}
