/*
 * Binds each row of a follow list: the target user's avatar, nickname, optional signature and
 * certification badge, plus a follow button that shows the logged-in user's relation to that
 * target. Tapping the button sends a follow or unfollow request. On success the row's relation
 * snapshot is changed in place and the button is restyled directly, without rebinding the row.
 * Later binds and taps therefore read the updated snapshot. The avatar opens the target's detail
 * page, and the logged-in user is read from SPUtils on every bind to spot the user's own row.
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
import com.dorvator.chat.commonlibs.model.user.FollowModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowModel, BaseViewHolder> {

    /**
     * Rows use the item_fans layout; the list passed in may be null.
     */
    public FollowAdapter(@Nullable List<FollowModel> data) {
        super(R.layout.item_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowModel item) {
        GlideManger.loadAvatar(helper.getView(R.id.iv_avatar), item.getTargetUserSnapshot().getAvatarUrl());
        helper.setText(R.id.tv_username, item.getTargetUserSnapshot().getNickname());
        // The signature view is shown only when the whole snapshot chain is present and the sign
        // is non-empty. It is set to GONE otherwise, so a recycled row never keeps an earlier
        // user's signature.
        if (item.getTargetUserSnapshot() != null && item.getTargetUserSnapshot().getCharacteristics() != null && item.getTargetUserSnapshot().getCharacteristics().getPersonalSign() != null && !"".equals(item.getTargetUserSnapshot().getCharacteristics().getPersonalSign())) {
            helper.getView(R.id.tv_sign).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sign, item.getTargetUserSnapshot().getCharacteristics().getPersonalSign());
        } else {
            helper.getView(R.id.tv_sign).setVisibility(View.GONE);
        }
        TextView tvFollow = helper.getView(R.id.tv_follow);
        // The logged-in user is loaded from preferences under a fixed key on every bind and
        // compared with the target by id.
        UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
        // The button is hidden on the user's own row and on rows with no relation snapshot, so
        // only rows that have a snapshot can be tapped.
        if (item.getTargetUserSnapshot().getId() == userModel.getId() || item.getvLoginUserFavorSnapshot() == null){
            tvFollow.setVisibility(View.GONE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);
            // Three states are checked in priority order: mutual follow first, then a one-way
            // follow, else not followed. A mutual "Yes" wins even when the attention status says
            // otherwise.
            if (item.getvLoginUserFavorSnapshot().getvMutualAttentionStatus().equals("Yes")) {
                tvFollow.setText("互相关注");
                tvFollow.setBackgroundResource(R.drawable.bg_followed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
            } else if ("Yes".equals(item.getvLoginUserFavorSnapshot().getAttentionStatus())) {
                tvFollow.setText("已关注");
                tvFollow.setBackgroundResource(R.drawable.bg_followed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_aaaaaa));
            } else {
                tvFollow.setText("关注");
                tvFollow.setBackgroundResource(R.drawable.bg_unfollowed);
                tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_ee5b61));
            }
        }
        ImageView ivCertification = helper.getView(R.id.ivCertification);
        // authType maps to badges as follows: 2 shows the personal badge, 3 or 4 the company
        // badge, and anything else hides it. Every branch sets the visibility, so a recycled row
        // never keeps an earlier badge.
        switch (UserAuthTypeBiz.authType(item.getTargetUserSnapshot().getAuthenticInfo())) {
            case 0:
            case 1:
            default:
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
        }
        // The choice is made from the snapshot at click time, not at bind time. Because the
        // success callbacks below change that snapshot, a second tap on the same row does the
        // opposite action.
        helper.getView(R.id.tv_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The same precedence as the bind is used here: a mutual or one-way follow leads
                // to unfollow, anything else leads to follow.
                if (item.getvLoginUserFavorSnapshot().getvMutualAttentionStatus().equals("Yes") || (item.getvLoginUserFavorSnapshot().getAttentionStatus()!=null&&item.getvLoginUserFavorSnapshot().getAttentionStatus().equals("Yes"))) {
                    doCancelFollowAction(helper, item);
                } else {
                    doFollowAction(helper, item);
                }
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the detail page for the target user's id, not the follow record's.
                ARouterHelper.UserDetailActivity(item.getTargetUserSnapshot().getId());
            }
        });
    }

    /**
     * 取消关注
     */
    private void doCancelFollowAction(final BaseViewHolder helper, FollowModel item) {
        // Sends the unfollow request for the row's target id. Only the success path touches the
        // row.
        ApiHelper.post().getCancelFollowUser(new ReqTargetUserId(item.getTargetUserId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        TextView tvFollow = helper.getView(R.id.tv_follow);
                        // Both flags are cleared, so the next tap on this row sends a follow
                        // request and a rebind shows the unfollowed style.
                        item.getvLoginUserFavorSnapshot().setAttentionStatus("No");
                        item.getvLoginUserFavorSnapshot().setvMutualAttentionStatus("No");
                        tvFollow.setText("关注");
                        tvFollow.setBackgroundResource(R.drawable.bg_unfollowed);
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.c_ee5b61));
                    }
                });
    }

    /**
     * 关注
     */
    private void doFollowAction(final BaseViewHolder helper, FollowModel item) {
        // Sends the follow request. On success the row becomes followed, or mutual when the target
        // already follows the user.
        ApiHelper.post().followUser(new ReqTargetUserId(item.getTargetUserId()))
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        TextView tvFollow = helper.getView(R.id.tv_follow);
                        item.getvLoginUserFavorSnapshot().setAttentionStatus("Yes");
                        // For example, if the target already follows the user (vBeAttentionStatus
                        // "Yes"), following back sets mutual to "Yes" and shows the mutual label.
                        // Otherwise only attention becomes "Yes".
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
