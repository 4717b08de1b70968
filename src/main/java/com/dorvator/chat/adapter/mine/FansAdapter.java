/*
 * Binds the fans list. Each row shows an avatar, nickname, optional signature, certification
 * badge, and a follow button. The button is hidden on the logged-in user's own row, which is found
 * by comparing ids with the UserModel stored in SPUtils. Tapping the button sends either a
 * cancel-follow or a follow request. On success, the row's favor snapshot and the button's look
 * are updated in place without notifying the adapter. Tapping the avatar opens that user's detail
 * page.
 */
package com.dorvator.chat.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.FansModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.List;

/**
 * 粉丝列表适配器
 */
public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    public FansAdapter(@Nullable List<FansModel> data) {
        super(R.layout.item_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {

        GlideManger.loadAvatar(helper.getView(R.id.iv_avatar), item.getUserSnapshot().getAvatarUrl());
        helper.setText(R.id.tv_username, item.getUserSnapshot().getNickname());

        // The signature is hidden when any link in the snapshot → characteristics → personal sign
        // chain is null or the sign is empty; each branch sets visibility so recycled rows reset.
        if (item.getUserSnapshot() == null
                || item.getUserSnapshot().getCharacteristics() == null
                || item.getUserSnapshot().getCharacteristics().getPersonalSign() == null
                || "".equals(item.getUserSnapshot().getCharacteristics().getPersonalSign())) {
            helper.getView(R.id.tv_sign).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sign, item.getUserSnapshot().getCharacteristics().getPersonalSign());
        }

        TextView tvFollow = helper.getView(R.id.tv_follow);

        // The logged-in user is deserialized from SPUtils under "KEY_USER_MODEL_MIME" on every
        // bind.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);

        // The button appears only on rows for someone other than the current user that also carry
        // a login-user favor snapshot.
        if (item.getUserSnapshot().getId() != userModel.getId() && item.getvLoginUserFavorSnapshot() != null) {
            tvFollow.setVisibility(View.VISIBLE);
            // Mutual status is checked before attention status, so a row flagged mutual shows
            // "互相关注" whatever its attention flag says. Of the three states, only "关注" uses the
            // unfollowed background and red text.
            if (item.getvLoginUserFavorSnapshot().getvMutualAttentionStatus().equals("Yes")) {
                //互相关注
                tvFollow.setText("互相关注");
                tvFollow.setBackgroundResource(R.drawable.bg_followed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
            } else if ("Yes".equals(item.getvLoginUserFavorSnapshot().getAttentionStatus())) {
                //已关注
                tvFollow.setText("已关注");
                tvFollow.setBackgroundResource(R.drawable.bg_followed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
            } else {
                //未关注
                tvFollow.setText("关注");
                tvFollow.setBackgroundResource(R.drawable.bg_unfollowed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_ee5b61));
            }
        } else {
            tvFollow.setVisibility(View.GONE);
        }


        ImageView ivCertification = helper.getView(R.id.ivCertification);
        // Auth types 2, 3 and 4 show a badge: 2 shows the personal badge, and 3 and 4 show the
        // company badge. Types 0 and 1 and any other value hide it.
        switch (UserAuthTypeBiz.authType(item.getUserSnapshot().getAuthenticInfo())) {
            case 0:
                ivCertification.setVisibility(View.GONE);
                break;
            case 1:
                ivCertification.setVisibility(View.GONE);
                break;
            case 2:
                ivCertification.setVisibility(View.VISIBLE);
                ivCertification.setImageResource(R.mipmap.icon_personal_certification);
                break;
            case 3:
            case 4:
                ivCertification.setImageResource(R.mipmap.icon_company_certification);
                ivCertification.setVisibility(View.VISIBLE);
                break;
            default:
                ivCertification.setVisibility(View.GONE);
        }

        // Only the mutual flag decides the action: "Yes" cancels the follow, and any other value
        // sends a follow request, including rows already showing "已关注".
        helper.getView(R.id.tv_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (item.getvLoginUserFavorSnapshot().getvMutualAttentionStatus().equals("Yes")) {
                    doCancelFollowAction(helper, item);
                } else {
                    doFollowAction(helper, item);
                }
            }
        });

        // Navigation uses the snapshot's id, the same id used for the self check above.
        helper.getView(R.id.iv_avatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouterHelper.UserDetailActivity(item.getUserSnapshot().getId());
            }
        });
    }

    /**
     * On success the button's look is reset and the snapshot flags are cleared, so a later
     * click follows again.
     */
    private void doCancelFollowAction(BaseViewHolder helper, FansModel item) {
        // The request targets item.getUserId(). On success, the captured holder's button is
        // restyled directly rather than through a notify call.
        ApiHelper.post()
                .getCancelFollowUser(new ReqTargetUserId(item.getUserId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        TextView tvFollow = helper.getView(R.id.tv_follow);
                        item.getvLoginUserFavorSnapshot().setAttentionStatus("No");
                        item.getvLoginUserFavorSnapshot().setvMutualAttentionStatus("No");
                        tvFollow.setText("关注");
                        tvFollow.setBackgroundResource(R.drawable.bg_unfollowed);
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_ee5b61));
                    }
                });
    }

    /**
     * Follows the user and marks attention "Yes". If the other side already follows the current
     * user, the mutual flag is also set, so the next tap cancels instead of following again.
     */
    private void doFollowAction(BaseViewHolder helper, FansModel item) {
        ApiHelper.post()
                .followUser(new ReqTargetUserId(item.getUserId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        TextView tvFollow = helper.getView(R.id.tv_follow);
                        item.getvLoginUserFavorSnapshot().setAttentionStatus("Yes");
                        // Both outcomes use the followed style; only the label differs between
                        // "互相关注" and "已关注".
                        if ("Yes".equals(item.getvLoginUserFavorSnapshot().getvBeAttentionStatus())) {
                            item.getvLoginUserFavorSnapshot().setvMutualAttentionStatus("Yes");
                            helper.setText(R.id.tv_follow, "互相关注");
                            tvFollow.setBackgroundResource(R.drawable.bg_followed);
                            tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
                        } else {
                            tvFollow.setText("已关注");
                            tvFollow.setBackgroundResource(R.drawable.bg_followed);
                            tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
                        }
                    }
                });
    }
}
