/*
 * Lists user search results, showing the room number, nickname, avatar, certification icon and a
 * follow/following button pair. The pair's visibility comes from the user's favor snapshot.
 * Tapping follow sends a follow request, except that a blacklisted user first needs a confirmed
 * removal from the blacklist. On success the model's attention status becomes "Yes" and the row
 * switches to following.
 */
package com.dorvator.chat.adapter.contact;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.FavorSnapshot;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.view.DialogPretty;

import java.util.List;

public class MyQueryUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Set to true after a direct follow succeeds. The blacklist path leaves it unchanged.
     */
    boolean isSucces = false;

    public MyQueryUserAdapter() {
        super(R.layout.item_query_contact);
    }

    /**
     * Passes the list straight to the library's setNewData.
     */
    @Override
    public void setNewData(@Nullable List<UserModel> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserModel item) {
        String roomNo = String.valueOf(item.getRoomNo());
        // Kept as a string and parsed back with Long.valueOf for the follow request. The blacklist
        // removal uses item.getId() directly.
        final String userId = String.valueOf(item.getId());
        String nickname = item.getNickname();
        // Read at bind time, so the tap path follows the blacklist flag as it was when the row was
        // bound.
        final boolean inUserBlackList = item.isInUserBlackList();
        FavorSnapshot favorSnapshot = item.getUserFavorSnapshot();
        //关注 正在关注
        Button follow = helper.getView(R.id.follow);
        // A missing snapshot, or an attention status of null or "No", shows follow, and "Yes"
        // shows following. Any other status touches neither view, so the row keeps whatever its
        // last binding left.
        if (favorSnapshot == null) {
            helper.setVisible(R.id.follow, true);
            helper.setVisible(R.id.following, false);
        } else {
            String attentionStatus = item.getUserFavorSnapshot().getAttentionStatus();

            if (attentionStatus == null || "No".equals(attentionStatus)) {
                helper.setVisible(R.id.follow, true);
                helper.setVisible(R.id.following, false);

            } else if (attentionStatus != null && "Yes".equals(attentionStatus)) {
                helper.setVisible(R.id.following, true);
                helper.setVisible(R.id.follow, false);
            }
        }
        // A room number of 123 shows as "ID:123", and the nickname shows after "@".
        helper.setText(R.id.userid, "ID:" + roomNo);
        helper.setText(R.id.username, "@" + nickname);
        GlideManger.loadAvatar(helper.getView(R.id.title_icon), item.getAvatarUrl());
        ImageView ivCertification = helper.getView(R.id.ivCertification);
        // Type 2 shows the personal icon, types 3 and 4 the company icon, and any other value
        // hides it.
        switch (UserAuthTypeBiz.authType(item.getAuthenticInfo())) {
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
                break;
        }
        helper.getView(R.id.follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A blacklisted user must be removed from the blacklist before following. After
                // confirmation, the remove request runs, and only on its success does the follow
                // request go out; the button switches once that succeeds.
                if (inUserBlackList) {//如果拉黑
                    //提示 是否解除拉黑
                    DialogPretty.getInstance().showAlertDialog("解除拉黑后才可关注对方，是否解除拉黑?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //解除拉黑并关注
                            ApiHelper.post().getRemoveUserFromBlackList(new ReqTargetUserId(item.getId()))
                                    .compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            super.onSuccess(data);
                                            ApiHelper.post().followUser(new ReqTargetUserId(Long.valueOf(userId)))
                                                    .compose(SchedulerTransformer.transformer())
                                                    .subscribe(new RetrofitCallback<Object>() {
                                                        @Override
                                                        public void onSuccess(Object data1) {
                                                            super.onSuccess(data1);
                                                            // Updating the model as well as the views keeps the
                                                            // row in the following state when it is rebound
                                                            // after scrolling.
                                                            item.getUserFavorSnapshot().setAttentionStatus("Yes");
                                                            helper.setVisible(R.id.following, true);
                                                            helper.setVisible(R.id.follow, false);
                                                        }
                                                    });
                                        }
                                    });

                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond closing the dialog, so no request is sent.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                } else {
                    // The button switches to following once the request succeeds.
                    //关注
                    ApiHelper.post().followUser(new ReqTargetUserId(Long.valueOf(userId)))
                            .compose(SchedulerTransformer.transformer()).subscribe(new RetrofitCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            // Only this direct path sets the flag.
                            isSucces = true;
                            item.getUserFavorSnapshot().setAttentionStatus("Yes");
                            helper.setVisible(R.id.following, true);
                            helper.setVisible(R.id.follow, false);
                        }
                    });
                }

            }
        });
    }

    private void removeBlackList(long userId) {

    }

}
