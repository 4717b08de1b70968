/*
 * Binds one avatar per praising user for the nested strip in praise-notice rows, loading the image
 * through GlideManger and opening that user's detail page on tap.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.video.videoshow.PraiseUserModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;

import java.util.List;

public class PraiseUserAdapter extends BaseQuickAdapter<PraiseUserModel, BaseViewHolder> {
    public PraiseUserAdapter(@Nullable List<PraiseUserModel> data) {
        super(R.layout.item_praise_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseUserModel item) {
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.ivPraiseAvatar), item.getAvatarUrl());

        helper.getView(R.id.ivPraiseAvatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Navigation uses the model's userId, not a position, so it does not depend on the
                // strip's ordering.
                ARouterHelper.UserDetailActivity(item.getUserId());
            }
        });
    }
}
