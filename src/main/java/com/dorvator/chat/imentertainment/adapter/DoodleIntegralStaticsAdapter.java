/*
 * Renders a doodle-game score ranking in list order. Each row shows its rank, its avatar (with a
 * ranking background for the top three) and the nickname shortened to 6 by parseLimit. It also
 * shows the total score and highlights the current user's row. Each bind queries that player's
 * profile to fill the follow button, VIP tag and gender/age badge. Tapping follow posts a follow
 * request and switches the button to its followed state on success.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.game.DoodleGamePlayerScoreModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.imentertainment.R;

public class DoodleIntegralStaticsAdapter extends BaseQuickAdapter<DoodleGamePlayerScoreModel, BaseViewHolder> {

    private long selfUserId;

    public DoodleIntegralStaticsAdapter(long selfUserId) {
        super(R.layout.live_adapter_list_item_doodle_integral_statics);
        this.selfUserId = selfUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoodleGamePlayerScoreModel item) {
        // The rank shown is the adapter position plus one, so the data must already be sorted by
        // rank.
        helper.setText(R.id.positionTV, (helper.getAdapterPosition() + 1) + "");
        int position = helper.getAdapterPosition();
        GlideManger.loadAvatar(helper.getView(R.id.imgAvatar), item.getUserSnapshot().getAvatarUrl());
        // Position 0 gives rank 1 and the first ranking background. Rank 4 and beyond set colour 0
        // so a reused holder loses any earlier ranking background.
        switch (position + 1) {
            case 1:
                helper.setBackgroundRes(R.id.imgAvatar, R.mipmap.bg_doodle_integral_ranking_one);
                break;
            case 2:
                helper.setBackgroundRes(R.id.imgAvatar, R.mipmap.bg_doodle_integral_ranking_two);
                break;
            case 3:
                helper.setBackgroundRes(R.id.imgAvatar, R.mipmap.bg_doodle_integral_ranking_three);
                break;
            default:
                helper.setBackgroundColor(R.id.imgAvatar, 0);
        }

        // Both branches set a background, so a recycled row never keeps the highlight from another
        // player's row.
        if (item.getUserSnapshot().getId() == selfUserId) {
            helper.setBackgroundRes(R.id.rootView, R.mipmap.bg_doodle_intergral_rank_item);
        }else {
            helper.setBackgroundColor(R.id.rootView, 0);
        }
        helper.setText(R.id.name, ParseUtils.getInstance().parseLimit(item.getUserSnapshot().getNickname(), 6));
        helper.setText(R.id.totalScoreTV, item.getScore() + "");
        // Runs a user query on every bind; its callback skips the holder if it has since been
        // rebound to another item.
        helper.itemView.setTag(R.id.likeLayout, item);
        ApiHelper.post().queryUser(new ReqUserModel(item.getUserSnapshot().getId())).compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel) {
                        super.onSuccess(userModel);
                        if (helper.itemView.getTag(R.id.likeLayout) != item) {
                            return;
                        }
                        // The user's own row hides the follow button entirely.
                        if (selfUserId == item.getUserSnapshot().getId()) {
                            helper.getView(R.id.likeLayout).setVisibility(View.GONE);
                        } else {
                            // An already-followed player gets 已关注 ("followed") and a disabled,
                            // unselected button. Otherwise the button shows 关注 ("follow") and is
                            // enabled and selected.
                            if (userModel.getUserFavorSnapshot().isAttention()) {
                                helper.getView(R.id.likeLayout).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.likeLayout)).setText("已关注");
                                helper.getView(R.id.likeLayout).setSelected(false);
                                helper.getView(R.id.likeLayout).setEnabled(false);
                            } else {
                                helper.getView(R.id.likeLayout).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.likeLayout)).setText("关注");
                                helper.getView(R.id.likeLayout).setSelected(true);
                                helper.getView(R.id.likeLayout).setEnabled(true);
                            }
                        }
                        // VIP status comes from the fetched profile's expiry time, not from the
                        // ranking snapshot.
                        boolean isVip = StringUtils.hasExpiryTime(userModel.getVipExpiryTime());
                        helper.setGone(R.id.vipTag, isVip);
                        // Gender is read from the snapshot and compared to "Male" ignoring case.
                        // Any other value, including null, gets the woman badge, with the age
                        // taken from the fetched birthday.
                        boolean gender = "Male".equalsIgnoreCase(item.getUserSnapshot().getGender());
                        String age = StringUtils.birthday2age(userModel.getBirthday());
                        // Both badges are hidden before one is shown, so a recycled row cannot
                        // show both.
                        helper.setGone(R.id.gender_woman_age, false);
                        helper.setGone(R.id.gender_man_age, false);
                        if (gender) {
                            helper.setGone(R.id.gender_man_age, true);
                            helper.setText(R.id.gender_man_age, age);
                        } else {
                            helper.setGone(R.id.gender_woman_age, true);
                            helper.setText(R.id.gender_woman_age, age);
                        }
                    }
                });

        // Each bind sets a new listener that replaces the previous one, so a tap follows the
        // player of the item bound last.
        helper.getView(R.id.likeLayout).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ApiHelper.post().followUser(new ReqTargetUserId(item.getUserSnapshot().getId())).compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                // v is the tapped button; after a successful follow it shows 已关注
                                // ("followed") and is disabled, so it cannot be tapped again.
                                v.setVisibility(View.VISIBLE);
                                ((TextView) v).setText("已关注");
                                v.setSelected(false);
                                v.setEnabled(false);
                            }
                        });
            }
        });
    }
}
