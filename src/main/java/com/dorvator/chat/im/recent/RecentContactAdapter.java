/*
 * Shows recent P2P conversations in a BaseQuickAdapter list and keeps them ordered. convert binds
 * each row: a preview (the draft wins), time, unread badge, nickname, avatar, certification icon,
 * and swipe actions for delete and pin. Pinning is a bit in RecentContact's tag, handled by the
 * tag helpers and persisted with updateRecentAndNotify. onRecentContactChanged merges updates by
 * contact id and re-sorts through notifyData using comp. The order is: assistant first, then
 * pinned contacts, then unread status, then newest time.
 */
package com.dorvator.chat.im.recent;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.biz.UserAuthTypeBiz;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.attachment.StickerAttachment;
import com.dorvator.chat.commonlibs.model.attachment.VideoMsgAttachment;
import com.dorvator.chat.commonlibs.model.user.RecentContactModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;
import com.dorvator.chat.commonlibs.view.EasySwipeMenuLayout;
import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imuikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentContactAdapter extends BaseQuickAdapter<RecentContactModel, BaseViewHolder> {


    /**
     * Bit mask 1, the lowest tag bit. The tag helpers set and clear it without touching other
     * bits.
     */
    public final static long RECENT_TAG_STICKY = 1; // 联系人置顶tag


    public RecentContactAdapter() {
        super(R.layout.item_recent_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContactModel item) {
        // descOfMsg already returns the draft when there is one, so the preview and the draft
        // label below agree.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(mContext, helper.getView(R.id.tv_message),
                descOfMsg(item.getRecentContact()), -1, 0.45f);
        // The draft is read from the contact's extension under key "lipoDraft" and defaults to "".
        String draft = ParseUtils.getInstance().parse(item.getRecentContact().getExtension(), "lipoDraft", "");
        //有草稿展示草稿
        helper.setGone(R.id.tv_draft, EmptyUtils.isNotEmpty(draft));
        //有草稿隐藏消息发生失败提示，草稿覆盖消息发生失败的感叹号提示
        helper.setGone(R.id.messageFail, EmptyUtils.isEmpty(draft) && item.getRecentContact().getMsgStatus().getValue() == MsgStatusEnum.fail.getValue());

        helper.setText(R.id.tv_date_time, TimeUtil.getTimeShowString(item.getRecentContact().getTime(), false));

        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easySwipeMenuLayout);
        // The "robotassistant" contact (matched ignoring case) can't be swiped either way, so it
        // has no delete or pin actions. Both branches set both flags because rows are recycled and
        // would otherwise keep a previous row's state.
        if (item.getRecentContact().getContactId().equalsIgnoreCase("robotassistant")) {
            easySwipeMenuLayout.setCanRightSwipe(false);
            easySwipeMenuLayout.setCanLeftSwipe(false);
        } else {
            easySwipeMenuLayout.setCanRightSwipe(true);
            easySwipeMenuLayout.setCanLeftSwipe(true);
        }

        // updateUserInfo may delete this contact from the SDK's recent list during binding, but
        // the row is still drawn this time.
        updateUserInfo(item, helper);

        updateNewIndicator(item.getRecentContact(), helper);

        // Listeners are set again on every bind so that they capture the current item rather than
        // whatever a recycled view held before.
        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.P2PMessageActivity(item.getRecentContact().getContactId());
            }
        });

        helper.getView(R.id.deleteTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the P2P recent contact in the SDK only. This adapter's data list is not
                // changed here.
                NIMClient.getService(MsgService.class).deleteRecentContact2(item.getRecentContact().getContactId(), SessionTypeEnum.P2P);
            }
        });
        // The label reads "取消置顶" (unpin) when the sticky bit is set, and "置顶" otherwise.
        helper.setText(R.id.stickyTV, isTagSet(item.getRecentContact(), RECENT_TAG_STICKY) ? "取消置顶" : "置顶");
        helper.getView(R.id.stickyTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sticky bit on the RecentContact object in place. The label and
                // background here change only when the row is bound again.
                if (isTagSet(item.getRecentContact(), RECENT_TAG_STICKY)) {
                    removeTag(item.getRecentContact(), RECENT_TAG_STICKY);
                } else {
                    addTag(item.getRecentContact(), RECENT_TAG_STICKY);
                }
                // 更新及落库
                NIMClient.getService(MsgService.class).updateRecentAndNotify(item.getRecentContact());
            }
        });

        // Pinned rows get the c_eeeeee background and others white. It is set every bind because
        // views are reused.
        helper.setBackgroundColor(R.id.easySwipeMenuLayout, ResUtil.getColor(isTagSet(item.getRecentContact(), RECENT_TAG_STICKY) ? R.color.c_eeeeee : R.color.white));
    }

    private void updateNewIndicator(RecentContact recent, BaseViewHolder helper) {

        int num = recent.getUnreadCount();

        // A count of zero or less hides the badge view entirely. A positive count is drawn by
        // UnreadMsgUtils.
        if (num > 0) {
            UnreadMsgUtils.show((MsgView) helper.getView(R.id.rtv_msg_tip), num);
        } else {
            helper.getView(R.id.rtv_msg_tip).setVisibility(View.GONE);
        }
    }

    private void updateUserInfo(RecentContactModel item, BaseViewHolder helper) {
        helper.setText(R.id.tv_nickname, item.getUserModel().getNickname());
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.img_head), item.getUserModel().getAvatarUrl());

        // A contact with no follow relation in any direction and no unread messages is removed
        // from the SDK's recent contacts as a side effect of binding.
        if (!item.getUserModel().getUserFavorSnapshot().isMutualAttention() &&
                !item.getUserModel().getUserFavorSnapshot().isAttention() &&
                !item.getUserModel().getUserFavorSnapshot().isBeAttention() &&
                item.getRecentContact().getUnreadCount() <= 0) {
            NIMClient.getService(MsgService.class).deleteRecentContact(item.getRecentContact());
        }

        updateAuthenticInfo(item.getUserModel(), helper);
    }

    private void updateAuthenticInfo(UserModel userModel, BaseViewHolder helper) {
        ImageView ivCertification = helper.getView(R.id.ivCertification);
        // authType 1 hides the icon, 2 shows the personal icon, 3 and 4 show the company icon, and
        // any other value hides it. Each case sets visibility explicitly because views are
        // recycled.
        int authType = UserAuthTypeBiz.authType(userModel.getAuthenticInfo());
        switch (authType) {
            case 1://默认（未认证）
                ivCertification.setVisibility(View.GONE);
                break;
            case 2://个人
                ivCertification.setVisibility(View.VISIBLE);
                ivCertification.setImageResource(R.mipmap.icon_personal_certification);
                break;
            case 3://企业
            case 4://企业
                ivCertification.setImageResource(R.mipmap.icon_company_certification);
                ivCertification.setVisibility(View.VISIBLE);
                break;
            default:
                ivCertification.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Priority: a non-empty draft, then the raw content for text messages, then getDefaultDigest
     * for every other type.
     */
    private String descOfMsg(RecentContact recent) {
        //如果有草稿，最近消息显示草稿内容
        String draft = ParseUtils.getInstance().parse(recent.getExtension(), "lipoDraft", "");
        if (EmptyUtils.isNotEmpty(draft)) {
            return draft;
        }
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else {
            return getDefaultDigest(recent);
        }
    }

    /**
     * Custom attachment types are checked before the message type, so a message carrying a
     * StickerAttachment shows "[贴图表情]" whatever its type is.
     */
    public String getDefaultDigest(RecentContact recent) {
        /**
         * 自定义附件消息
         */
        if (recent.getAttachment() instanceof RoomShareAttachment) {
            return "[聊天室分享]";
        }
        if (recent.getAttachment() instanceof StickerAttachment) {
            return "[贴图表情]";
        }
        if (recent.getAttachment() instanceof VideoMsgAttachment) {
            return "[视频分享]";
        }
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                List<String> imageuuids = new ArrayList<>();
                imageuuids.add(recent.getRecentMessageId());
                // Queries the last message by uuid with a blocking call on the calling thread.
                // When its remote extension "type" is "7" the label is "[礼物消息]". If the query
                // returns nothing, it falls back to "[图片]".
                List<IMMessage> imagemessages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(imageuuids);
                if (EmptyUtils.isNotEmpty(imagemessages)) {
                    IMMessage imMessage = imagemessages.get(0);
                    String msgType = ParseUtils.getInstance().parse(imMessage.getRemoteExtension(), "type", "");
                    if ("7".equals(msgType)) {
                        return "[礼物消息]";
                    } else {
                        return "[图片]";
                    }
                }
                return "[图片]";

            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                List<String> uuids = new ArrayList<>();
                uuids.add(recent.getRecentMessageId());
                // Tip messages show the real content of the last message when it is found locally,
                // otherwise the "[通知提醒]" label.
                List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (messages != null && messages.size() > 0) {
                    return messages.get(0).getContent();
                } else {
                    return "[通知提醒]";
                }
            case notification:
                return "[推送提醒]";
            case robot:
                return "[机器人消息]";
            default:
                // Any type not listed, including custom, gets this label, which ends with a
                // trailing space.
                return "[自定义消息] ";
        }

    }

    /**
     * A negative result puts o1 first. For example, a pinned contact with older time against an
     * unpinned unread newer one returns -1 at the sticky check, so the pinned one comes first.
     */
    private Comparator<RecentContactModel> comp = new Comparator<RecentContactModel>() {

        @Override
        public int compare(RecentContactModel o1, RecentContactModel o2) {
            RecentContact recent1 = o1.getRecentContact();
            RecentContact recent2 = o2.getRecentContact();

            //小助手置顶
            if (recent1.getContactId().equalsIgnoreCase("robotassistant") && !recent2.getContactId().equalsIgnoreCase("robotassistant")) {
                return -1;
            }
            if (!recent1.getContactId().equalsIgnoreCase("robotassistant") && recent2.getContactId().equalsIgnoreCase("robotassistant")) {
                return 1;
            }

            if (getTag(recent1, RECENT_TAG_STICKY) > 0 && getTag(recent2, RECENT_TAG_STICKY) <= 0) {
                return -1;
            } else if (getTag(recent1, RECENT_TAG_STICKY) <= 0 && getTag(recent2, RECENT_TAG_STICKY) > 0) {
                return 1;
            } else {
                // Only reached when both or neither are pinned. A contact whose last message
                // status is unread goes before one whose status isn't.
                if (recent1.getMsgStatus().getValue() == MsgStatusEnum.unread.getValue() && recent2.getMsgStatus().getValue() != MsgStatusEnum.unread.getValue()) {
                    return -1;
                }

                if (recent1.getMsgStatus().getValue() != MsgStatusEnum.unread.getValue() && recent2.getMsgStatus().getValue() == MsgStatusEnum.unread.getValue()) {
                    return 1;
                }

                long time = recent1.getTime() - recent2.getTime();
                // Uses the sign of the difference instead of casting the long to int, so large
                // gaps aren't truncated. For example, times 2000 and 1000 give 1000, so the result
                // is -1 and the newer one comes first.
                return time == 0 ? 0 : (time > 0 ? -1 : 1);
            }
        }
    };

    /**
     * 回话列表变动
     *
     * @param changeContact
     */
    public void onRecentContactChanged(List<RecentContactModel> changeContact) {
        // Null or empty input changes nothing and skips the re-sort.
        if (EmptyUtils.isEmpty(changeContact)) {
            return;
        }
        for (RecentContactModel recentContact : changeContact) {
            // Matched by exact contact id. A known contact is replaced in place, and a new one is
            // appended unless its id is "admin" (ignoring case). Every item triggers a full sort
            // and refresh.
            int index = getPositionContact(getData(), recentContact.getRecentContact().getContactId());
            if (index >= 0) {//如有更新
                getData().set(index, recentContact);
                notifyData();
            } else {
                if (!"admin".equalsIgnoreCase(recentContact.getRecentContact().getContactId())) {
                    addData(recentContact);
                    notifyData();
                }
            }
        }
    }


    /**
     * Synchronized on the adapter instance. An id not in the list is ignored, and remove handles
     * the removal notification for that position.
     */
    public synchronized void onRecentContactDelete(RecentContact deleteContact) {
        int index = getPositionContact(getData(), deleteContact.getContactId());
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * 查找会话列表中是否有 SessionID
     *
     * @param recentContacts  会话列表
     * @param recentContactId 会话ID
     * @return >=0:存在， <0:不存在
     */
    private int getPositionContact(List<RecentContactModel> recentContacts, String recentContactId) {
        // A null or empty id returns -1. The loop skips null entries and entries with an empty id,
        // and compares case-sensitively, unlike the "robotassistant" checks.
        if (EmptyUtils.isEmpty(recentContactId)) {
            return -1;
        }
        for (int i = 0; i < recentContacts.size(); i++) {
            if (EmptyUtils.isNotEmpty(recentContacts.get(i)) && EmptyUtils.isNotEmpty(recentContacts.get(i).getRecentContact().getContactId()) && recentContacts.get(i).getRecentContact().getContactId().equals(recentContactId)) {
                return i;
            }
        }
        return -1;
    }

    public void notifyData() {
        // Sorts the backing list in place, then redraws every row, because any position may have
        // moved.
        Collections.sort(getData(), comp);
        notifyDataSetChanged();
    }

    // MARK 最近联系人列表排序

    public void addTag(RecentContact recent, long tag) {
        // OR sets the mask bits and leaves others as they are; for example, tag 4 with mask 1
        // becomes 5.
        recent.setTag(recent.getTag() | tag);
    }

    public long getTag(RecentContact recent, long tag) {
        // Returns the masked value, which is nonzero when any bit of the mask is set. comp tests
        // it with > 0.
        return recent.getTag() & tag;
    }

    public void removeTag(RecentContact recent, long tag) {
        // Clears only the mask bits; for example, 5 & ~1 gives 4.
        recent.setTag(recent.getTag() & ~tag);
    }

    public boolean isTagSet(RecentContact recent, long tag) {
        // True only when every bit of the mask is set. For the single-bit RECENT_TAG_STICKY this
        // matches getTag > 0.
        return (recent.getTag() & tag) == tag;
    }
}
