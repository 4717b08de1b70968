/*
 * Binds reply rows with the same row layout as top-level comments, hiding the nested reply list
 * and the "more" control so rows do not nest further. Each row shows the author, an arrow and the
 * replied-to user when that is someone else, the time, an author tag when the commenter owns the
 * video, and the rendered content. Tapping the like area sends a praise request and, once it
 * succeeds, flips the item's like state and count and redraws through showPraise. Tapping the
 * avatar or name opens that user's page.
 */
package com.dorvator.chat.adapter.video;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.params.ReqPraiseVideoCommentParams;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.FormatNumUtils;
import com.dorvator.chat.commonlibs.view.emoji.comment.CommentMoonUtil;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * Reply rows under one comment of VideoCommentAdapter (same row layout, without the nested list).
 * Clicks on a row are handled by the outer adapter.
 */
public class VideoCommentInnerAdapter extends BaseQuickAdapter<VideoCommentModel, BaseViewHolder> {

    /**
     * Id of the video's owner, compared with each commenter's id to decide the "作者" tag.
     */
    private final long videoUserId;

    public VideoCommentInnerAdapter(@Nullable List<VideoCommentModel> data, long videoUserId, int outerPosition) {
        super(R.layout.item_video_comment, data);
        this.videoUserId = videoUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoCommentModel item) {
        // BaseViewHolder.setGone hides a view when passed false.
        helper.setGone(R.id.recyclerViewInner, false);
        helper.setGone(R.id.tvMore, false);
        GlideManger.loadAvatar(helper.getView(R.id.ivAvatar), item.getUserSnapshot().getAvatarUrl());
        String name = "@" + item.getUserSnapshot().getNickname();
        // The arrow part is added only for a reply to a different user; a reply to oneself shows
        // just "@name". Example: A replying to B gives "@A ▸ @B".
        if (item.getReplyUserSnapshot() != null && item.getReplyUserSnapshot().getId() != item.getUserSnapshot().getId()) {
            name += " ▸ @" + item.getReplyUserSnapshot().getNickname();
        }
        helper.setText(R.id.tvUsername, name);
        helper.setText(R.id.tvTime, TimeUtil.getCommentTime(item.getCreationTime()));
        helper.setText(R.id.tvLabel, "作者");
        // Visible only when the commenter is the video's owner.
        helper.setGone(R.id.tvLabel, videoUserId == item.getUserSnapshot().getId());
        CommentMoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tvContent), item.getContent().getText(),
                ImageSpan.ALIGN_BOTTOM, item.getContent().getUsers());
        showPraise(helper, item);
        helper.getView(R.id.llLike).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Guests are sent to mobile login and no request is made.
                if (LoginBiz.isTourist()) {
                    ARouterHelper.LoginMobileActivity();
                    return;
                }
                ApiHelper.post().praiseVideoComment(new ReqPraiseVideoCommentParams(item.getId()))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                // The flip happens only after the server accepts, so a failed
                                // request leaves the row as it was. The new state sets the sign:
                                // unliked with 12 becomes liked with 13, and a second success goes
                                // back to 12.
                                item.setCurrentUserThumbStatus(!item.isCurrentUserThumbStatus());
                                item.setPraiseNum(item.getPraiseNum() + (item.isCurrentUserThumbStatus() ? 1 : -1));
                                showPraise(helper, item);
                            }
                        });
            }
        });
        // One listener is shared by the name and the avatar.
        View.OnClickListener toUser = new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(item.getUserSnapshot().getId());
            }
        };
        helper.getView(R.id.tvUsername).setOnClickListener(toUser);
        helper.getView(R.id.ivAvatar).setOnClickListener(toUser);
    }

    /**
     * Draws the count through FormatNumUtils and picks the icon and text colour from the current
     * like state, so it serves both first binding and updates after a toggle.
     */
    private void showPraise(BaseViewHolder helper, VideoCommentModel item) {
        ImageView ivPraise = helper.getView(R.id.ivPraise);
        TextView tvPraiseNum = helper.getView(R.id.tvPraiseNum);
        tvPraiseNum.setText(FormatNumUtils.numberFormat(item.getPraiseNum()));
        boolean praised = item.isCurrentUserThumbStatus();
        ivPraise.setImageResource(praised ? R.mipmap.icon_comment_like : R.mipmap.icon_comment_like_default);
        tvPraiseNum.setTextColor(mContext.getResources().getColor(praised ? R.color.c_f42158 : R.color.c_cccccc));
    }
}
