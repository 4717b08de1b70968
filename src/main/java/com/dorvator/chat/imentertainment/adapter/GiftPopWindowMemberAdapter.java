/*
 * Lists chat-room members in a gift popup and keeps each member's selection as a boolean under
 * "lipoSelect" inside that member's own extension map, so the selection travels with the data
 * items rather than living in the adapter. Binding reads the flag to show a cover and toggles it
 * on click, while setMicSelect sets the flags in bulk and getSelectMember and getSelectMemberId
 * read them back in data order. The self-exclusion in clicks and bulk selection only applies once
 * setSelfAccount has supplied a non-empty account.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.CircleImageView;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;

import java.util.ArrayList;
import java.util.List;

public class GiftPopWindowMemberAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {

    /**
     * Compared case-insensitively with member accounts; while null or empty, no member is treated
     * as self.
     */
    private String selfAccount;

    public GiftPopWindowMemberAdapter() {
        super(R.layout.live_adapter_list_item_gift_popwindow_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMember item) {
        // A missing flag parses as false, so members start unselected and the cover stays gone.
        boolean selected = ParseUtils.getInstance().parse(item.getExtension(), "lipoSelect", false);
        helper.setGone(R.id.imgCover, !selected);
        helper.setGone(R.id.isMaster, item.getMemberType() == MemberType.CREATOR);
        CircleImageView imageView = helper.getView(R.id.imgAvatar);
        // Resets to 0 for non-creators because recycled rows may still carry the 2dp creator
        // border.
        imageView.setBorderWidth(item.getMemberType() == MemberType.CREATOR ? SizeUtils.dp2px(2) : 0);
        GlideManger.loadAvatar(helper.getView(R.id.imgAvatar), ParseUtils.getInstance().parse(item.getExtension(), "lipoAvatar", ""));
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Selecting yourself is refused with a toast and the flag is left unchanged.
                if (EmptyUtils.isNotEmpty(selfAccount) && selfAccount.equalsIgnoreCase(item.getAccount())) {
                    ToastMsg.showInfoToast("不能给自己赠送礼物...");
                    return;
                }
                // Writes the inverse of the value captured at bind time; notifyItemChanged rebinds
                // the row, recapturing the flag so the next click toggles back.
                item.getExtension().put("lipoSelect", !selected);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }

    /**
     * With true, every member except self is selected; with false, only the first item is selected
     * unless it is self. Example: [A, self, B] gives A and B for true, only A for false.
     */
    public void setMicSelect(boolean isAllMicSelect) {
        if (isAllMicSelect) {
            for (ChatRoomMember member : getData()) {
                if (EmptyUtils.isNotEmpty(selfAccount) && selfAccount.equalsIgnoreCase(member.getAccount())) {
                    member.getExtension().put("lipoSelect", false);
                } else {
                    member.getExtension().put("lipoSelect", true);
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                ChatRoomMember member = getData().get(i);
                if (i == 0) {
                    if (EmptyUtils.isNotEmpty(selfAccount) && selfAccount.equalsIgnoreCase(member.getAccount())) {
                        member.getExtension().put("lipoSelect", false);
                    } else {
                        member.getExtension().put("lipoSelect", true);
                    }
                } else {
                    member.getExtension().put("lipoSelect", false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<ChatRoomMember> getSelectMember() {
        List<ChatRoomMember> selectMembers = new ArrayList<>();
        for (ChatRoomMember member : getData()) {
            if (ParseUtils.getInstance().parse(member.getExtension(), "lipoSelect", false)) {
                selectMembers.add(member);
            }
        }
        return selectMembers;
    }

    public List<Long> getSelectMemberId() {
        List<Long> selectMembers = new ArrayList<>();
        for (ChatRoomMember member : getData()) {
            if (ParseUtils.getInstance().parse(member.getExtension(), "lipoSelect", false)) {
                // Missing "lipoId" yields -1 in the returned list.
                selectMembers.add(ParseUtils.getInstance().parse(member.getExtension(), "lipoId", -1L));
            }
        }
        return selectMembers;
    }

    public void setSelfAccount(String selfAccount) {
        this.selfAccount = selfAccount;
    }
}
