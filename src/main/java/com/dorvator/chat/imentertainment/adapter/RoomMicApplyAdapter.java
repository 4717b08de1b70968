/*
 * Binds members who have applied for the mic, reading avatar, gender, age, VIP and name from each
 * member's extension map without any network lookup. The isMasterActivity flag picks the row's
 * mode: the room master sees an agree button, others see the identity view instead. Agreeing posts
 * an EventBus MessageEvent carrying the member, then drops that member from this adapter's list.
 * Tapping a row opens RoomUserInfoWindow for the member.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;

import org.greenrobot.eventbus.EventBus;

public class RoomMicApplyAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {

    private boolean isMasterActivity;

    public RoomMicApplyAdapter(boolean isMasterActivity) {
        super(R.layout.live_adapter_list_item_room_mic_apply);
        this.isMasterActivity = isMasterActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMember item) {
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.imgAvatar), ParseUtils.getInstance().parse(item.getExtension(), "lipoAvatar", ""));
        boolean gender = ParseUtils.getInstance().parse(item.getExtension(), "lipoGender", false);
        String age = ParseUtils.getInstance().parse(item.getExtension(), "lipoAge", "");
        helper.setGone(R.id.gender_woman_age, false);
        helper.setGone(R.id.gender_man_age, false);
        // A true gender value shows the man badge; false or absent shows the woman badge, both
        // having been hidden just above.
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
        helper.setText(R.id.name, ParseUtils.getInstance().parseLimit(lipoName, 8));
        // Both mode views start hidden so a recycled row does not keep the previous mode's view
        // visible.
        helper.setGone(R.id.agree, false);
        helper.setGone(R.id.identity, false);
        if (isMasterActivity) {
            helper.setGone(R.id.agree, true);
            helper.getView(R.id.agree).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The event goes out before the item is removed, so the listener receives the
                    // member while it is still in the list.
                    EventBus.getDefault().post(new MessageEvent("LIVE_AGREE_MIC_APPLY", item));
                    // Removal is by object, and notifyDataSetChanged then redraws every row.
                    getData().remove(item);
                    notifyDataSetChanged();
                }
            });
        } else {
            helper.setGone(R.id.identity, true);
        }
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                RoomUserInfoWindow.show(mContext, isMasterActivity, item);
            }
        });
    }
}
