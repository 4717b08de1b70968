/*
 * Lists background image URLs as rounded thumbnails and tags the one that equals the current
 * default as in use. setDefaultImg changes that default and redraws all rows, so the tag moves to
 * the matching entry.
 */
package com.dorvator.chat.imentertainment.adapter.bgimg;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imentertainment.R;

public class BgImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Compared case-insensitively with each URL; while it is null no row is tagged, since
     * equalsIgnoreCase returns false for a null argument.
     */
    private String defaultImg;

    public BgImgAdapter() {
        super(R.layout.live_adapter_list_item_bg_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RequestOptions req = new RequestOptions()
                .error(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .placeholder(com.dorvator.chat.commonlibs.R.color.c_d6d6d6)
                .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(10)));
        GlideManger.getInstance()
                .glide(mContext)
                .load(item)
                .apply(req)
                .into((ImageView) helper.getView(R.id.img));
        // A true result shows the in-use tag and false hides it, so each bind sets the tag either
        // way.
        helper.setGone(R.id.useingTV, item.equalsIgnoreCase(defaultImg));
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
        // A full refresh is needed because both the old and the new default rows change.
        notifyDataSetChanged();
    }
}
