/*
 * Binds chat-room members to list rows, showing avatar, gender and age badge, VIP tag, a truncated
 * name and an identity label, all read from the member's extension map. A member without extension
 * data triggers two chained requests: the first resolves the account to a user id, the second
 * loads that user, and ChatRoomBiz turns the result into a new extension map stored on the member.
 * Later binds of the same member find the map filled and skip the network. The holder's tag links
 * each async result to the member it was requested for, so a recycled row is not overwritten with
 * another member's data.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.constant.MicStateEnum;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;

import java.util.HashMap;
import java.util.Map;

public class RoomMemberAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {

    /**
     * Passed on to RoomUserInfoWindow when a row is tapped.
     */
    private boolean isMasterActivity;
    /**
     * Passed to ChatRoomBiz.setUserExtension so the extension is built for this room.
     */
    private long audioLiveRoomId;

    public RoomMemberAdapter(boolean isMasterActivity, long audioLiveRoomId) {
        super(R.layout.live_adapter_list_item_room_member);
        this.isMasterActivity = isMasterActivity;
        this.audioLiveRoomId = audioLiveRoomId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMember item) {
        // The tag must be set before any request starts; the response handler compares against it
        // to detect that the holder was rebound.
        helper.itemView.setTag(item);
        // An empty or missing extension means the profile fields have not been fetched yet for
        // this member.
        if (EmptyUtils.isEmpty(item.getExtension())) {
            ApiHelper.post()
                    .queryUserByAccids(new ReqUserByAccidModel(item.getAccount()))
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                        @Override
                        public void onSuccess(Map<String, UserModel> data) {
                            super.onSuccess(data);
                            // The result map is keyed by the member's account; a missing entry
                            // leaves user null and the lookup stops here.
                            UserModel user = data.get(item.getAccount());
                            if (user == null) {
                                return;
                            }
                            ApiHelper.post()
                                    .queryUser(new ReqUserModel(user.getId()))
                                    .compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<UserModel>() {
                                        @Override
                                        public void onSuccess(UserModel data) {
                                            super.onSuccess(data);
                                            // Storing the map on the member makes it the cache, so
                                            // the next convert for this member takes the else
                                            // branch.
                                            item.setExtension(new HashMap<>());
                                            ChatRoomBiz.getInstance().setUserExtension(data, audioLiveRoomId, item.getExtension());
                                            // This runs asynchronously, so the row is updated only
                                            // if the holder still shows this member.
                                            if (helper.itemView.getTag() == item) {
                                                updateUserInfo(helper, item);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            updateUserInfo(helper, item);
        }
        // Bound on every pass, on both branches, so the row opens the info window even before the
        // profile arrives.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RoomUserInfoWindow.show(mContext, isMasterActivity, item);
            }
        });
    }

    /**
     * Each visibility is reset before it is set, because a recycled holder keeps whatever the
     * previous member left shown.
     */
    private void updateUserInfo(BaseViewHolder helper, ChatRoomMember item) {
        GlideManger.loadAvatar(helper.getView(R.id.imgAvatar), ParseUtils.getInstance().parse(item.getExtension(), "lipoAvatar", ""));
        boolean gender = ParseUtils.getInstance().parse(item.getExtension(), "lipoGender", false);
        String age = ParseUtils.getInstance().parse(item.getExtension(), "lipoAge", "");
        helper.setGone(R.id.gender_woman_age, false);
        helper.setGone(R.id.gender_man_age, false);
        // A true gender value selects the man badge and false selects the woman badge; with no
        // stored value the default false shows the woman badge.
        if (gender) {
            helper.setGone(R.id.gender_man_age, true);
            helper.setText(R.id.gender_man_age, age);
        } else {
            helper.setGone(R.id.gender_woman_age, true);
            helper.setText(R.id.gender_woman_age, age);
        }
        boolean isVip = ParseUtils.getInstance().parse(item.getExtension(), "lipoVip", false);
        helper.setGone(R.id.vipTag, isVip);
        String lipoName = ParseUtils.getInstance().parse(item.getExtension(), "lipoName", "");
        // parseLimit is given 8 as the limit for the displayed name.
        helper.setText(R.id.name, ParseUtils.getInstance().parseLimit(lipoName, 8));
        // A missing state falls back to NONE, so only a stored CONNECTED value marks the member as
        // on mic.
        boolean hasMic = ParseUtils.getInstance().parse(item.getExtension(), "state", MicStateEnum.NONE.getValue()) == MicStateEnum.CONNECTED.getValue() ? true : false;
        helper.setGone(R.id.identity, false);
        // The creator check comes first, so a creator who is also on mic gets the creator label,
        // not the mic label.
        if (item.getMemberType() == MemberType.CREATOR) {
            helper.setGone(R.id.identity, true);
            helper.setText(R.id.identity, "房主");
        } else if (hasMic) {
            helper.setGone(R.id.identity, true);
            helper.setText(R.id.identity, "已上麦");
        }
    }
}
