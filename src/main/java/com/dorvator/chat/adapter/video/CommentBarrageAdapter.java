/*
 * Shows video comments as barrage rows, each with the comment text (with inline expressions) and
 * the author's avatar. After a delay set through setMaxCommentLength, each row fades out over two
 * seconds.
 */
package com.dorvator.chat.adapter.video;

import android.animation.ObjectAnimator;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.emoji.comment.CommentMoonUtil;

import java.util.List;

/**
 * 视频弹幕评论适配器
 */
public class CommentBarrageAdapter extends BaseQuickAdapter<VideoCommentModel, BaseViewHolder> {

    /**
     * Sets how long rows wait before fading. Only values up to 3 have an effect, at 2000 ms per
     * unit.
     */
    private int maxCommentLength = 0;

    public CommentBarrageAdapter(@Nullable List<VideoCommentModel> data) {
        super(R.layout.item_comment_barrage, data);
    }

    public void setMaxCommentLength(int maxCommentLength) {
        this.maxCommentLength = maxCommentLength;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentModel item) {
        // Stops RecyclerView from reusing this holder for another item while the delayed fade is
        // still queued on its root view.
        helper.setIsRecyclable(false);
        TextView tvContent = helper.getView(R.id.tv_content);
        CommentMoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent().getText(), ImageSpan.ALIGN_BOTTOM, item.getContent().getUsers(),false);
        GlideManger.loadAvatar(helper.getView(R.id.ivAvatar), item.getUserSnapshot().getAvatarUrl());
        View view = helper.getView(R.id.rootView);
        // The delay is 2000 × min(maxCommentLength, 3): a value of 2 gives 4000 ms, 5 gives 6000
        // ms, and 0 starts the fade at once.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAnimation(helper.getView(R.id.rootView));
            }
        }, 2000 * (maxCommentLength >= 3 ? 3 : maxCommentLength));     //延时最多 3 * 2000 毫秒
    }

    private void doAnimation(View view) {
        // Animates alpha linearly from 1 to 0, so the row is left invisible when the animation
        // ends.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1F, 0F);
        alphaAnimator.setDuration(2000);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.start();
    }

}
