/*
 * Binds one praise-notice row: the actor's nickname, avatar and relative time, the cover picture,
 * a description picked by notify type and participant count, an unread dot, and a nested
 * horizontal strip of the other praising users' avatars served by PraiseUserAdapter. The unread
 * dot compares each notice's creation time with a stored timestamp read through SPUtils under
 * LAST_REQUEST_PRAISE_NOTICE_TIME. This adapter only reads that key. Tapping the avatar or the
 * nickname opens the actor's user detail page through ARouterHelper.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.CommentAtModel;
import com.dorvator.chat.commonlibs.model.video.videoshow.PraiseUserModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;

import java.util.List;

public class NoticePraiseAdapter extends BaseQuickAdapter<CommentAtModel, BaseViewHolder> {
    public NoticePraiseAdapter(@Nullable List<CommentAtModel> data) {
        super(R.layout.item_praise_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentAtModel item) {
        helper.setText(R.id.tvUsername, item.getParticipantSnapshot().getNickname());
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.ivAvatar), item.getParticipantSnapshot().getAvatarUrl());
        GlideManger.load((ImageView) helper.getView(R.id.ivShow), item.getCoverPictureUrl());
        helper.setText(R.id.tvTime, TimeUtil.getCommentTime(item.getCreationTime()));

        // participantList is read once here and drives both the description wording and whether
        // the avatar strip is shown.
        List<PraiseUserModel> participantList = item.getContent().getParticipantList();
        // Only these two notify types write tvDes; any other type leaves the text view as it is.
        switch (item.getNotifyType()) {
            case "VideoThumb":
                // A non-empty participant list switches to the counted phrase, with the count
                // taken as childLength + 1 so the actor is included: childLength 2 shows 3. An
                // empty list gives the short phrase with no number.
                if (participantList.size() > 0)
                    helper.setText(R.id.tvDes, "等" + (item.getChildLength() + 1) + "人赞了你的作品");
                else
                    helper.setText(R.id.tvDes, "赞了你的作品");
                break;
            case "CommentThumb":
                if (participantList.size() > 0)
                    helper.setText(R.id.tvDes, "等" + (item.getChildLength() + 1) + "人赞了你的评论");
                else
                    helper.setText(R.id.tvDes, "赞了你的评论");
                break;
        }
        // If the key was never stored, the default is the current time, so only notices created
        // after this moment would show the dot.
        long lastRequestTime = SPUtils.getInstance().getLong("LAST_REQUEST_PRAISE_NOTICE_TIME", System.currentTimeMillis());
        // The dot is visible when the stored time is earlier than the creation time: stored 1000
        // ms and created 2000 ms shows it, while equal or later stored times hide it.
        helper.setVisible(R.id.ivIsRead, lastRequestTime < TimeUtil.commentTimeToMillis(item.getCreationTime()));

        RecyclerView recyclerViewAvatar = helper.getView(R.id.recyclerViewAvatar);
        // A fresh horizontal layout manager and PraiseUserAdapter are attached on every bind, so a
        // recycled row never keeps the previous notice's avatar list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewAvatar.setLayoutManager(linearLayoutManager);
        PraiseUserAdapter praiseUserAdapter = new PraiseUserAdapter(null);
        recyclerViewAvatar.setAdapter(praiseUserAdapter);
        // An empty participant list hides the strip and gives the nested adapter null, which
        // clears it; otherwise the strip is shown with the list.
        if (participantList.size() == 0) {
            recyclerViewAvatar.setVisibility(View.GONE);
            praiseUserAdapter.setNewData(null);
        } else {
            recyclerViewAvatar.setVisibility(View.VISIBLE);
            praiseUserAdapter.setNewData(participantList);
        }
        // The avatar and the nickname both route to the same participant id, so changing the
        // target means editing both listeners.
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
