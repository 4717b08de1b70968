/*
 * Shows video thumbnails with their play counts in a list the user chooses from. Each thumbnail is
 * loaded through Glide with a grey placeholder and error color, cropped to fill the view and
 * rounded at the corners; the play count is formatted by FormatNumUtils.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.imentertainment.R;

public class VideoChooseAdapter extends BaseQuickAdapter<VideoShowModel, BaseViewHolder> {
    public VideoChooseAdapter() {
        super(R.layout.live_adapter_list_item_video_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoShowModel item) {
        // The transforms run in order: CenterCrop fills and trims the image to the view first,
        // then RoundedCorners rounds the cropped result. The 10dp radius is converted to pixels
        // for the current screen density.
        RequestOptions req = new RequestOptions()
                .error(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .placeholder(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(10)));
        GlideManger.getInstance()
                .glide(mContext)
                .load(item.getResourceThumbnailUri())
                .apply(req)
                .into((ImageView) helper.getView(R.id.img));
        // FormatNumUtils.numberFormat turns the raw play count into the displayed text.
        helper.setText(R.id.playNumberTV, FormatNumUtils.numberFormat(item.getPlayCount()));
    }
}
