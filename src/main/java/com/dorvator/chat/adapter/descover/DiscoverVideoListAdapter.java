/*
 * Item adapter for the discover video row, reusing the food row's item layout: each
 * VideoShowModel's thumbnail URI is loaded into the rounded icon view. DiscoverAdapter creates one
 * on each bind of the video row and gives it the whole list.
 */
package com.dorvator.chat.adapter.descover;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

public class DiscoverVideoListAdapter extends BaseQuickAdapter<VideoShowModel, BaseViewHolder> {

    public DiscoverVideoListAdapter() {
        super(R.layout.food_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoShowModel item) {
        RoundedImageView icon_iv = helper.getView(R.id.icon_iv);
        GlideManger.load(icon_iv, item.getResourceThumbnailUri());
    }
}
