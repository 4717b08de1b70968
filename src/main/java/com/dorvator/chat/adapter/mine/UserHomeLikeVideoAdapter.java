/*
 * Binds a grid cell for a liked video. Rejected or removed videos show a flat grey cover, a zero
 * count and a deleted badge. Any other status shows the thumbnail with a video placeholder and the
 * formatted virtual praise count.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;

import java.util.List;

public class UserHomeLikeVideoAdapter extends BaseQuickAdapter<VideoShowModel, BaseViewHolder> {
    public UserHomeLikeVideoAdapter(@Nullable List<VideoShowModel> data) {
        super(R.layout.item_praise_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoShowModel item) {
        ImageView imageView = helper.getView(R.id.iv_show);
        ImageView ivItem = helper.getView(R.id.ivItem);
        TextView tvContent = helper.getView(R.id.tv_num);

        switch (item.getStatus()) {
            // The three statuses share one branch, so a rejected video looks the same as a deleted
            // one in this list.
            case "AuditNotPassed"://审核不通过
            case "AdminDeleted"://被管理员删除
            case "UserDeleted"://已删除
                tvContent.setText("0");
                imageView.setImageResource(R.color.c_eeeeee);
                ivItem.setImageResource(R.mipmap.icon_video_deleted);
                ivItem.setVisibility(View.VISIBLE);
                break;
            // Both branches set the count text, the cover and the badge visibility, so a recycled
            // cell never keeps the deleted badge or the grey cover from an earlier binding.
            default:
                tvContent.setText(FormatNumUtils.numberFormat(item.getVirtualPraiseNum()));
                GlideManger.load(imageView, item.getResourceThumbnailUri(), R.mipmap.place_holder_video);
                ivItem.setVisibility(View.GONE);
                break;
        }
    }
}
