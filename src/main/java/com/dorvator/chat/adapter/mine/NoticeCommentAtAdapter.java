/*
 * Lists comment notifications. Each row shows the participant's avatar and name, the video cover,
 * and a description picked by notify type plus a comment-style time. Content is rendered by
 * CommentMoonUtil with its mentioned users. An unread dot appears when the item was created after
 * the last stored request time, and both the avatar and name open the participant's profile.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.CommentAtModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.emoji.comment.CommentMoonUtil;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;

import java.util.List;

public class NoticeCommentAtAdapter extends BaseQuickAdapter<CommentAtModel, BaseViewHolder> {

    public NoticeCommentAtAdapter(@Nullable List<CommentAtModel> data) {
        super(R.layout.item_comment_at, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentAtModel item) {
        helper.setText(R.id.tvUsername, item.getParticipantSnapshot().getNickname());
        GlideManger.loadAvatar(helper.getView(R.id.ivAvatar), item.getParticipantSnapshot().getAvatarUrl());
        GlideManger.load(helper.getView(R.id.ivShow), item.getCoverPictureUrl());

        String type = item.getNotifyType();
        // Comment, Reply and At each get their own description. Any other type leaves the
        // description text unset by this switch.
        switch (type){
            case "Comment":
                helper.setText(R.id.tvDes, "评论了你的视频  " + TimeUtil.getCommentTime(item.getCreationTime()));
                break;
            case "Reply":
                helper.setText(R.id.tvDes, "回复了你的评论 " + TimeUtil.getCommentTime(item.getCreationTime()));
                break;
            case "At":
                helper.setText(R.id.tvDes, "在评论中@了你 " + TimeUtil.getCommentTime(item.getCreationTime()));
                break;
        }

        TextView tvContent = helper.getView(R.id.tvContent);
        // Both the text and the content's mentioned users are passed, so the rendering can cover
        // faces and mentions together.
        CommentMoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent().getText(), 0, item.getContent().getUsers(), false);

        // When no time is stored, the current time is used, so almost no row shows the dot. For
        // example, with a stored 1000 ms and an item at 1500 ms, the dot shows.
        long localReadTime = SPUtils.getInstance().getLong("LAST_REQUEST_COMMENT_NOTICE_TIME", System.currentTimeMillis());
        helper.setVisible(R.id.ivIsRead, localReadTime < TimeUtil.commentTimeToMillis(item.getCreationTime()));

        // The avatar and the username both open the same participant profile.
        helper.getView(R.id.ivAvatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(item.getParticipantSnapshot().getId());
            }
        });
        helper.getView(R.id.tvUsername).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(item.getParticipantSnapshot().getId());
            }
        });
    }
}
