/*
 * Binds a video cell on a user's home page. Drafts are handled first whatever mineHome is, showing
 * a local-draft label with a draft icon. For other videos, mineHome picks the owner view, where
 * status and AI risk check choose between play count, reviewing label, rejected label or deleted
 * badge. Otherwise it picks the visitor view, which always shows the virtual praise count with a
 * praise icon. Each drawable gets explicit bounds because setCompoundDrawables draws it with the
 * bounds it already has.
 */
package com.dorvator.chat.adapter.mine;

import android.graphics.drawable.Drawable;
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

public class UserHomeVideoAdapter extends BaseQuickAdapter<VideoShowModel, BaseViewHolder> {
    /**
     * Fixed at construction; true selects the owner's status-aware layout, false the visitor
     * layout.
     */
    private boolean mineHome;

    public UserHomeVideoAdapter(@Nullable List<VideoShowModel> data, boolean mineHome) {
        super(R.layout.item_mine_video, data);
        this.mineHome = mineHome;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoShowModel item) {
        ImageView imageView = helper.getView(R.id.iv_show);
        ImageView ivItem = helper.getView(R.id.ivItem);
        TextView tvContent = helper.getView(R.id.tv_num);

        // Draft status is checked before mineHome, so a draft never reaches the status switch.
        if (item.isVideoDraft()) {
            helper.setText(R.id.tv_num, "本地草稿箱");
            Drawable drawableDraft = mContext.getResources().getDrawable(R.mipmap.icon_me_draft);
            // Bounds are set to the drawable's minimum size; without them the icon placed by
            // setCompoundDrawables would not appear at its size.
            drawableDraft.setBounds(0, 0, drawableDraft.getMinimumWidth(), drawableDraft.getMinimumHeight());
            tvContent.setCompoundDrawables(drawableDraft, null, null, null);
            GlideManger.load(imageView, item.getResourceThumbnailUri(), R.mipmap.place_holder_video);
            ivItem.setVisibility(View.GONE);
        } else {
            // Both owner icons are built up front even though at most one is used per status.
            if (mineHome) {
                Drawable drawablePlay = mContext.getResources().getDrawable(R.mipmap.icon_video_play_num);
                drawablePlay.setBounds(0, 0, drawablePlay.getMinimumWidth(), drawablePlay.getMinimumHeight());
                Drawable drawableReviewing = mContext.getResources().getDrawable(R.mipmap.icon_video_reviewing);
                drawableReviewing.setBounds(0, 0, drawableReviewing.getMinimumWidth(), drawableReviewing.getMinimumHeight());
                    switch (item.getStatus()) {
                        case "Enabled":
                            // An enabled video whose AI risk check is still Pending shows the
                            // reviewing label and icon instead of its play count.
                            if ("Pending".equals(item.getAiRiskCheckStatus())){
                                tvContent.setText("审核中");
                                tvContent.setCompoundDrawables(drawableReviewing,null,null,null);
                            }else {
                                tvContent.setText(FormatNumUtils.numberFormat(item.getPlayCount()));
                                tvContent.setCompoundDrawables(drawablePlay, null, null, null);
                            }
                            GlideManger.load(imageView, item.getResourceThumbnailUri(), R.mipmap.place_holder_video);
                            ivItem.setVisibility(View.GONE);
                            break;
                        // Building, Risked and PendingReview are shown like a normal enabled
                        // video: play count, play icon and thumbnail.
                        case "Building":// 生成中
                        case "Risked":
                        case "PendingReview":// 等待审核
                            tvContent.setText(FormatNumUtils.numberFormat(item.getPlayCount()));
                            GlideManger.load(imageView, item.getResourceThumbnailUri(), R.mipmap.place_holder_video);
                            tvContent.setCompoundDrawables(drawablePlay,null,null,null);
                            ivItem.setVisibility(View.GONE);
                            break;
                        // Rejected videos keep their thumbnail but drop the icon and show the
                        // rejected label in place of a count.
                        case "AuditNotPassed":// 审核不通过
                            tvContent.setText("审核不通过");
                            tvContent.setCompoundDrawables(null, null, null, null);
                            GlideManger.load(imageView, item.getResourceThumbnailUri(), R.mipmap.place_holder_video);
                            ivItem.setVisibility(View.GONE);
                            break;
                        // Deleted videos get a grey cover and a visible deleted badge. The count
                        // text is not written in this branch.
                        case "AdminDeleted":
                        case "UserDeleted"://已删除
                            tvContent.setCompoundDrawables(null, null, null, null);
                            imageView.setImageResource(R.color.c_eeeeee);
                            ivItem.setImageResource(R.mipmap.icon_video_deleted);
                            ivItem.setVisibility(View.VISIBLE);
                            break;
                    }
            } else {
                // Visitor view ignores status and always shows the formatted virtual praise count
                // next to the praise icon.
                Drawable drawablePraise = mContext.getResources().getDrawable(R.mipmap.icon_video_praise_num);
                drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
                tvContent.setCompoundDrawables(drawablePraise, null, null, null);
                tvContent.setText(FormatNumUtils.numberFormat(item.getVirtualPraiseNum()));
                // This call passes no placeholder, unlike the owner and draft branches.
                GlideManger.load(imageView, item.getResourceThumbnailUri());
                ivItem.setVisibility(View.GONE);
            }
        }
    }
}
