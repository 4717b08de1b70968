/*
 * Turns chat room messages into rows of a multi-type list with five row kinds. Each row is a
 * NormalMsgItemEntity holding one message model, and its item type picks both the layout and the
 * bind routine that convert calls. Incoming messages enter through addMessage, which sorts them by
 * attachment type into builder methods. Each builder fills a model and appends it through the
 * overridden addData, which either scrolls to the newest row or tells the LiveListener that a row
 * arrived out of view. Builders that need a sender's profile look it up through
 * ChatRoomDataManager using roomId, falling back to network user queries that also use
 * audioLiveRoomId, so both setters should run before messages arrive.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBiz;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.attachment.ApplyMicAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ChatRoomInfoChangeAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ConnectedAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DisconnectAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DoodleResultAttachment;
import com.dorvator.chat.commonlibs.model.attachment.DoodleUpdateAttachment;
import com.dorvator.chat.commonlibs.model.attachment.GiftAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RedPacketOverAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RedPacketResultAttachment;
import com.dorvator.chat.commonlibs.model.attachment.ReportSpeakerAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameEndAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomGameStartAttachment;
import com.dorvator.chat.commonlibs.model.attachment.SendGiftAnimAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TextAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TextAvatarAttachment;
import com.dorvator.chat.commonlibs.model.attachment.TurntableGameResultAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.game.RoomGameStartModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomGiftMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomSystemMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomTextMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomTurnStartMessageModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.NormalMsgItemEntity;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserByAccidModel;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.view.emoji.MoonUtil;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds five row types, 1 normal chat, 2 system notice, 3 plain text or red packet, 4 turntable
 * game start and 5 gift, each type read from its own field of NormalMsgItemEntity.
 */
public class ChatRoomNormalMsgAdapter extends BaseMultiItemQuickAdapter<NormalMsgItemEntity, BaseViewHolder> {

    /**
     * Maps an account to the adapter position recorded for it by addAntiAccountAndPosition; a
     * later call for the same account overwrites the earlier position.
     */
    private Map<String, Integer> antiMap = new HashMap<>();

    /**
     * Room id passed to every member cache lookup and set on members built from network data; it
     * is read at lookup or click time, not at construction.
     */
    private String roomId;

    /**
     * True when the adapter serves the room owner's screen; it decides which buttons are shown,
     * who may approve mic requests and the member type given to users built from network data.
     */
    private boolean isMasterActivity;
    /**
     * Receives popup and scroll requests from rows; addData calls it without a null check, so a
     * null listener only works while the list stays at the bottom.
     */
    private LiveListener liveListener;

    /**
     * The adapter starts with no data. Each addItemType call ties a type number to a layout, and
     * the numbers must match the cases in convert and the type each NormalMsgItemEntity reports.
     */
    public ChatRoomNormalMsgAdapter(boolean isMasterActivity, LiveListener liveListener) {
        super(null);
        addItemType(1, R.layout.live_adapter_list_item_chat_room_normal_msg);
        addItemType(2, R.layout.live_adapter_list_item_chat_room_normal_msg_system);
        addItemType(3, R.layout.live_adapter_list_item_chat_room_normal_msg_text);
        addItemType(4, R.layout.live_adapter_list_item_chat_room_normal_msg_turn_start);
        addItemType(5, R.layout.live_adapter_list_item_chat_room_normal_msg_gift);
        this.isMasterActivity = isMasterActivity;
        this.liveListener = liveListener;
    }

    /**
     * Only one model field of the entity is read, chosen by the view type, so an entity must carry
     * the model that matches its type. A type outside 1 to 5 binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, NormalMsgItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                covertNormal(helper, item.messageModel);
                break;
            case 2:
                covertSystem(helper, item.systemMessageModel);
                break;
            case 3:
                covertText(helper, item.textMessageModel);
                break;
            case 4:
                covertTurn(helper, item.turnStartMessageModel);
                break;
            case 5:
                covertGift(helper, item.giftMessageModel);
                break;
        }

    }

    /**
     * Shows the game start text. Type 4 rows only rebind type 4 holders, and isMasterActivity does
     * not change after construction, so the click listener is either always set or never set for
     * these rows.
     */
    private void covertTurn(BaseViewHolder helper, ChatRoomTurnStartMessageModel turnStartMessageModel) {
        helper.setText(R.id.message, turnStartMessageModel.getContent());
        // With this library's setGone, true means visible, so the join button shows only for
        // non-owners, who can tap the row to open the turntable popup.
        helper.setGone(R.id.join_btn, !isMasterActivity);
        if (!isMasterActivity) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (liveListener != null) {
                        liveListener.showTurnPopWindow();
                    }
                }
            });
        }
    }


    /**
     * A recycled holder may have bound a red packet row before, so both branches set the
     * background and the click listener again rather than relying on view defaults.
     */
    private void covertText(BaseViewHolder helper, ChatRoomTextMessageModel textMessageModel) {
        helper.setText(R.id.message, textMessageModel.getContent());
        // Red packet rows get the red rounded background and open the red packet popup on tap; the
        // no-double-click listener drops a rapid second tap.
        if (textMessageModel.isRedPacket()) {
            helper.setBackgroundRes(R.id.rootView, R.drawable.bg_f42158_corners_10dp);
            helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (liveListener != null) {
                        liveListener.showRedPacketPopWindow();
                    }
                }
            });
        } else {
            // Plain text rows get the translucent background and lose any listener left on the
            // recycled row.
            helper.setBackgroundRes(R.id.rootView, R.drawable.bg_26000000_corners_10dp);
            helper.itemView.setOnClickListener(null);
        }
    }

    /**
     * Binds a user chat row. The content passes through MoonUtil so emoji codes become images in
     * the message view, and the avatar, name, gender badge and VIP tag come from fields that
     * onIncomingMessage copied from the member extension.
     */
    private void covertNormal(BaseViewHolder helper, ChatRoomMessageModel messageModel) {
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.message), messageModel.getContent(), 0);

        helper.setText(R.id.name, messageModel.getNick());

        GlideManger.loadAvatar((ImageView) helper.getView(R.id.imgAvatar), messageModel.getAvatar());

        // Both gender badges are hidden first and one is shown again, so a recycled row never
        // keeps the other badge visible: true shows the man badge and false the woman badge.
        boolean gender = messageModel.getGender();
        helper.setGone(R.id.gender_man_age, false);
        helper.setGone(R.id.gender_woman_age, false);
        if (gender) {
            helper.setGone(R.id.gender_man_age, true);
        } else {
            helper.setGone(R.id.gender_woman_age, true);
        }

        // Visible only when the sender is VIP, hidden otherwise, so recycling cannot leak the tag.
        helper.setGone(R.id.vipTag, messageModel.isVip());

        String account = messageModel.getAccount();
        imgAvatarOnClick(helper, account);
    }

    /**
     * Binds a system notice such as a member joining, a mic request or a mic change. Tapping the
     * row opens the user info window for the model's account.
     */
    private void covertSystem(BaseViewHolder helper, ChatRoomSystemMessageModel systemMessageModel) {

        GlideManger.loadAvatar((ImageView) helper.getView(R.id.imgAvatar), systemMessageModel.getAvatar());

        helper.setText(R.id.message, systemMessageModel.getContent());

        // The approve button shows and is enabled only for a pending mic request on the owner's
        // screen; on any other row it is hidden and disabled.
        helper.setGone(R.id.agreeApplyMic, systemMessageModel.isApplyMic() && isMasterActivity);

        helper.getView(R.id.agreeApplyMic).setEnabled(systemMessageModel.isApplyMic() && isMasterActivity);
        // The listener is cleared before it may be set again, so a recycled approve button never
        // keeps a handler bound to another row's model.
        helper.getView(R.id.agreeApplyMic).setOnClickListener(null);
        if (systemMessageModel.isApplyMic() && isMasterActivity) {
            helper.getView(R.id.agreeApplyMic).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Clearing the flag on the model, not only on the view, keeps the request
                    // handled after a rebind: the next bind sees false and hides the button. The
                    // approval then goes to the listener with the applicant's account and the
                    // current roomId.
                    systemMessageModel.setApplyMic(false);
                    helper.getView(R.id.agreeApplyMic).setEnabled(false);
                    if (liveListener != null) {
                        liveListener.agreeApplyMic(systemMessageModel.getAccount(), roomId);
                    }
                }
            });
        }
        String account = systemMessageModel.getAccount();
        imgAvatarOnClick(helper, account);
    }

    /**
     * Binds a gift row: sender avatar, gift image and a line built from the sender and receiver
     * names. The model's content text is not shown here.
     */
    private void covertGift(BaseViewHolder helper, ChatRoomGiftMessageModel giftMessageModel) {
        GlideManger.loadAvatar((ImageView) helper.getView(R.id.imgAvatar), giftMessageModel.getAvatar());

        GlideManger.loadAvatar((ImageView) helper.getView(R.id.giftImg), giftMessageModel.getImageUrl());

        // Both names pass through parseLimit before being joined around a colored HTML font span;
        // Html.fromHtml turns the markup into styled text for the message view.
        Spanned spanned = Html.fromHtml(ParseUtils.getInstance().parseLimit(giftMessageModel.getNick()) + "<font color=\"#f42158\"> 送给 </font>" + ParseUtils.getInstance().parseLimit(giftMessageModel.getLipoReceiverName()));

        helper.setText(R.id.message, spanned);

        String account = giftMessageModel.getAccount();
        imgAvatarOnClick(helper, account);
    }

    /**
     * Sets a tap handler on the whole row that opens the user info window for the account. The
     * cached member is used when it exists and has a non-empty extension. Otherwise two network
     * calls run in sequence: a lookup by account that yields a user id, then a lookup by that id.
     * The user data from the second call fills a new member's extension.
     */
    private void imgAvatarOnClick(BaseViewHolder helper, final String account) {

        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ChatRoomDataManager.getInstance().getMemberByCache(roomId, account, new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, final ChatRoomMember result) {
                        // The choice rests on the returned member and its extension, not on the
                        // success flag, so a null member or one with an empty extension takes the
                        // network path.
                        if (result == null || EmptyUtils.isEmpty(result.getExtension())) {
                            ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(account))
                                    .compose(SchedulerTransformer.transformer())
                                    .subscribe(new RetrofitCallback<Map<String, UserModel>>() {

                                        @Override
                                        public void onSuccess(Map<String, UserModel> data) {
                                            super.onSuccess(data);
                                            // The batch lookup may return no entry keyed by this
                                            // account; then no user info window is shown.
                                            UserModel user = data.get(account);
                                            if (user == null) {
                                                return;
                                            }
                                            // The first reply only supplies the user id; the full
                                            // profile written into the member extension comes from
                                            // this second query.
                                            ApiHelper.post().queryUser(new ReqUserModel(user.getId()))
                                                    .compose(SchedulerTransformer.transformer())
                                                    .subscribe(new RetrofitCallback<UserModel>() {

                                                        @Override
                                                        public void onSuccess(final UserModel data) {
                                                            super.onSuccess(data);
                                                            final ChatRoomMember result = new ChatRoomMember();
                                                            result.setAccount(account);
                                                            result.setRoomId(roomId);
                                                            // The member built here gets CREATOR type on the
                                                            // owner's screen and NORMAL elsewhere, whoever the
                                                            // tapped user is, and RoomUserInfoWindow receives it
                                                            // as is.
                                                            result.setMemberType(isMasterActivity ? MemberType.CREATOR : MemberType.NORMAL);
                                                            result.setExtension(new HashMap<String, Object>());
                                                            // setUserExtension writes the user's profile into
                                                            // the new member's empty extension map, with
                                                            // audioLiveRoomId as the room id argument.
                                                            ChatRoomBiz.getInstance().setUserExtension(data, audioLiveRoomId, result.getExtension());
                                                            RoomUserInfoWindow.show(mContext, isMasterActivity, result);
                                                        }
                                                    });
                                        }
                                    });
                        } else {
                            // A cached member with a filled extension opens the window directly,
                            // with no network call.
                            RoomUserInfoWindow.show(mContext, isMasterActivity, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Routes one chat room message by the runtime type of its attachment to a builder that appends
     * a row. The first matching branch wins, so the order of the instanceof tests decides which
     * builder handles a message. A message with no listed attachment type falls to the last branch
     * and is shown as a user chat line with its own content.
     */
    public void addMessage(ChatRoomMessage message) {
        // These seven attachment types never produce a row and end here before any builder runs.
        if (message.getAttachment() instanceof DoodleUpdateAttachment || message.getAttachment() instanceof TurntableGameResultAttachment || message.getAttachment() instanceof ChatRoomInfoChangeAttachment || message.getAttachment() instanceof ReportSpeakerAttachment || message.getAttachment() instanceof RedPacketOverAttachment || message.getAttachment() instanceof DoodleResultAttachment || message.getAttachment() instanceof SendGiftAnimAttachment) {
            return;
        }

        // A red packet result becomes a plain text row made from the winner's nickname and amount
        // placed between fixed phrases.
        if (message.getAttachment() instanceof RedPacketResultAttachment) {
            RedPacketResultAttachment resultAttachment = (RedPacketResultAttachment) message.getAttachment();
            textMsg("恭喜" + resultAttachment.getResultModel().getUserSnapshot().getNickname() + "抢到了" + resultAttachment.getResultModel().getAmount() + "钻石");
        } else if (message.getAttachment() instanceof TextAvatarAttachment) {
            TextAvatarAttachment textAvatarAttachment = (TextAvatarAttachment) message.getAttachment();
            textAvatarMsg(message.getFromAccount(), textAvatarAttachment.getAvatarUrl(), textAvatarAttachment.getContent());
        } else if (message.getAttachment() instanceof ApplyMicAttachment) {
            ApplyMicAttachment applyMicAttachment = (ApplyMicAttachment) message.getAttachment();
            applyMic(applyMicAttachment.getAccount(), applyMicAttachment.getNickname(), applyMicAttachment.getAvatarUrl());
        } else if (message.getAttachment() instanceof RoomGameStartAttachment) {
            //房主开启抢红包、大转盘游戏
            RoomGameStartAttachment roomGameStartAttachment = (RoomGameStartAttachment) message.getAttachment();
            RoomGameStartModel gameModel = roomGameStartAttachment.getRoomGameStartModel();
            // The game type is compared case-insensitively. LuckyTurntable adds a type 4 row,
            // RedPacket adds a red packet text row, and any other type adds nothing.
            if (gameModel.getType().equalsIgnoreCase("LuckyTurntable")) {
                turnGameStartMessage("房主开启幸运转盘游戏，点击参与赢取惊喜大奖");
            } else if (gameModel.getType().equalsIgnoreCase("RedPacket")) {
                textRedPacketMsg("房主发了红包，点击开抢");
            }
        } else if (message.getAttachment() instanceof TextAttachment) {
            TextAttachment textAttachment = (TextAttachment) message.getAttachment();
            textMsg(textAttachment.getContent());
        } else if (message.getAttachment() instanceof GiftAttachment) {
            GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
            addGiftMessage(giftAttachment.getGiftModel());
        } else if (message.getAttachment() instanceof ConnectedAttachment) {
            ConnectedAttachment connectedAttachment = (ConnectedAttachment) message.getAttachment();
            upMic(connectedAttachment.getAccount(), connectedAttachment.getNickname(), connectedAttachment.getAvatarUrl());
        } else if (message.getAttachment() instanceof DisconnectAttachment) {
            DisconnectAttachment disconnectAttachment = (DisconnectAttachment) message.getAttachment();
            downMic(disconnectAttachment.getAccount());
        } else if (message.getAttachment() instanceof RoomGameEndAttachment) {
            RoomGameEndAttachment roomGameEndAttachment = (RoomGameEndAttachment) message.getAttachment();
            // Only LuckyTurntable end results add a row, using the content the attachment carries;
            // empty content is dropped by textMsg.
            if (roomGameEndAttachment.getRoomGameEndModel().getType().equalsIgnoreCase("LuckyTurntable")) {
                String content = roomGameEndAttachment.getRoomGameEndModel().getContent();
                textMsg(content);
            }
        } else if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
            // Only member-in notifications are shown. The first target is the joining account, and
            // a join by ChatRoomBiz's createAccount adds no row; other notification types add
            // nothing.
            if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                //房主进入不提示
                if (!attachment.getTargets().get(0).equals(ChatRoomBiz.getInstance().createAccount)) {
                    String account = attachment.getTargets().get(0);
                    memberIn(account);
                }
            }
        } else {
            // Messages reaching this branch are treated as user chat and need a successful member
            // lookup before they appear.
            onIncomingMessage(message.getFromAccount(), message.getContent());
        }
    }

    /**
     * 提示用户开启红包
     *
     * @param content
     */
    public void textRedPacketMsg(CharSequence content) {
        // Unlike textMsg, this appends even empty content. The true flag makes covertText paint
        // the row as a red packet with a tap that opens the red packet popup.
        addData(new NormalMsgItemEntity(new ChatRoomTextMessageModel(content, true)));
    }

    /**
     * 文本信息
     *
     * @param content
     */
    public void textMsg(CharSequence content) {
        // Null or empty content adds no row, so empty text results and notices are dropped
        // silently.
        if (EmptyUtils.isEmpty(content)) {
            return;
        }
        addData(new NormalMsgItemEntity(new ChatRoomTextMessageModel(content)));
    }

    /**
     * 房主开始游戏提示
     *
     * @param content
     */
    public void turnGameStartMessage(String content) {
        if (EmptyUtils.isEmpty(content)) {
            return;
        }
        addData(new NormalMsgItemEntity(new ChatRoomTurnStartMessageModel(content)));
    }

    /**
     * 普通信息
     *
     * @param account
     * @param content
     */
    public void onIncomingMessage(final String account, String content) {
        if (EmptyUtils.isEmpty(content)) {
            return;
        }
        // The model gets its account and content now, and the display fields once the member
        // lookup answers. The row is appended inside the callback, so its position follows when
        // the callback runs, not when the message came in.
        final ChatRoomMessageModel messageModel = new ChatRoomMessageModel();
        messageModel.setAccount(account);
        messageModel.setContent(content);
        // Each profile field is read from the member extension with a default, for example an
        // empty name and false for gender and VIP when a key is missing.
        ChatRoomDataManager.getInstance().getMemberByCache(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember member) {
                // When the lookup fails, the message is dropped and no row is added.
                if (success) {
                    //nick
                    messageModel.setNick(ParseUtils.getInstance().parse(member.getExtension(), "lipoName", ""));
                    messageModel.setAvatar(ParseUtils.getInstance().parse(member.getExtension(), "lipoAvatar", ""));
                    messageModel.setGender(ParseUtils.getInstance().parse(member.getExtension(), "lipoGender", false));
                    messageModel.setVip(ParseUtils.getInstance().parse(member.getExtension(), "lipoVip", false));
                    messageModel.setAge(ParseUtils.getInstance().parse(member.getExtension(), "lipoAge", ""));
                    NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
                    addData(normalMsgItemEntity);
                }
            }
        });
    }

    /**
     * Records the last adapter position for the account; called on an empty list it stores minus
     * one, which scrollAntiMessage later rejects.
     */
    public void addAntiAccountAndPosition(String account) {
        antiMap.put(account, getItemCount() - 1);
    }

    /**
     * Scrolls to the position recorded for the account. It does nothing when no position is stored
     * or the position has fallen outside zero to item count minus one, for example minus one, or
     * five after the list shrank to three items.
     */
    public void scrollAntiMessage(String account) {
        Integer position = antiMap.get(account);
        if (position == null) {
            return;
        }
        // The range check keeps scrollToPosition from getting a position that no longer exists.
        if (position > -1 && position < getItemCount()) {
            getRecyclerView().scrollToPosition(position);
        }
    }

    /**
     * 增加带有头像的文本消息
     *
     * @param account
     * @param avatar
     * @param content
     */
    public void textAvatarMsg(String account, String avatar, String content) {
        // Builds a type 2 row with the sender's account, the attachment's avatar and its text;
        // applyMic stays false, so no approve button appears.
        ChatRoomSystemMessageModel messageModel = new ChatRoomSystemMessageModel();
        messageModel.setAccount(account);
        messageModel.setAvatar(avatar);
        messageModel.setContent(content);
        NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
        addData(normalMsgItemEntity);
    }

    /**
     * 新用户加入房间
     *
     * @param account
     */
    public void memberIn(final String account) {
        // Adds a join notice. The cached member is used when it has a non-empty extension;
        // otherwise a single lookup by account fills a new member's extension, and a missing entry
        // for the account adds no row.
        ChatRoomDataManager.getInstance().getMemberByCache(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, final ChatRoomMember result) {
                if (result == null || EmptyUtils.isEmpty(result.getExtension())) {
                    ApiHelper.post().queryUserByAccids(new ReqUserByAccidModel(account))
                            .compose(SchedulerTransformer.transformer())
                            .subscribe(new RetrofitCallback<Map<String, UserModel>>() {
                                @Override
                                public void onSuccess(Map<String, UserModel> data) {
                                    super.onSuccess(data);
                                    UserModel user = data.get(account);
                                    if (user == null) {
                                        return;
                                    }
                                    // This member gets only type, room and extension; memberInWrap
                                    // takes the account as its own argument, so the member needs
                                    // none.
                                    final ChatRoomMember result = new ChatRoomMember();
                                    result.setMemberType(MemberType.NORMAL);
                                    result.setRoomId(roomId);
                                    result.setExtension(new HashMap<String, Object>());
                                    ChatRoomBiz.getInstance().setUserExtension(user, audioLiveRoomId, result.getExtension());
                                    memberInWrap(account, result);
                                }
                            });
                } else {
                    memberInWrap(account, result);
                }
            }
        });
    }

    /**
     * Builds the join notice from the member extension: the avatar under lipoAvatar and the name
     * under lipoName, shortened by parseLimit and followed by a fixed suffix. A missing name
     * leaves only the suffix.
     */
    private void memberInWrap(String account, final ChatRoomMember result) {
        ChatRoomSystemMessageModel messageModel = new ChatRoomSystemMessageModel();
        messageModel.setAccount(account);
        messageModel.setAvatar(ParseUtils.getInstance().parse(result.getExtension(), "lipoAvatar", ""));
        messageModel.setContent(ParseUtils.getInstance().parseLimit(ParseUtils.getInstance().parse(result.getExtension(), "lipoName", "")) + " 进入房间");
        NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
        addData(normalMsgItemEntity);
    }

    /**
     * 用户申请上麦
     *
     * @param account
     * @param nickName
     * @param avatar
     */
    public void applyMic(final String account, String nickName, String avatar) {
        // Builds a mic request notice. The applyMic flag set here is what lets covertSystem show
        // the approve button on the owner's screen.
        ChatRoomSystemMessageModel messageModel = new ChatRoomSystemMessageModel();
        messageModel.setAccount(account);
        messageModel.setApplyMic(true);
        messageModel.setAvatar(avatar);
        messageModel.setContent(ParseUtils.getInstance().parseLimit(nickName) + " 申请上麦");
        NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
        addData(normalMsgItemEntity);
    }

    /***
     * 用户上麦
     * @param account
     * @param nickName
     * @param avatar
     */
    public void upMic(final String account, String nickName, String avatar) {
        // Builds a mic-up notice from the attachment's own name and avatar, with no member lookup.
        ChatRoomSystemMessageModel messageModel = new ChatRoomSystemMessageModel();
        messageModel.setAccount(account);
        messageModel.setAvatar(avatar);
        messageModel.setContent(ParseUtils.getInstance().parseLimit(nickName) + " 已上麦");
        NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
        addData(normalMsgItemEntity);
    }

    /**
     * 用户下麦
     *
     * @param account
     */
    public void downMic(final String account) {
        // Unlike the other notices, the name and avatar come from the member's own nick and
        // avatar, not its extension, and a failed lookup adds no row.
        ChatRoomDataManager.getInstance().getMemberByCache(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, final ChatRoomMember result) {
                if (success) {
                    ChatRoomSystemMessageModel messageModel = new ChatRoomSystemMessageModel();
                    messageModel.setAccount(account);
                    messageModel.setAvatar(result.getAvatar());
                    messageModel.setContent(result.getNick() + " 已下麦");
                    NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
                    addData(normalMsgItemEntity);
                }
            }
        });
    }

    /**
     * 送礼物
     *
     * @param giftModel
     */
    public void addGiftMessage(LipoGiftModel giftModel) {
        // Copies sender, receiver and gift fields from the gift model into a type 5 row. The
        // content string built here is stored, but covertGift draws its text from the nick and
        // receiver name instead.
        ChatRoomGiftMessageModel messageModel = new ChatRoomGiftMessageModel();
        messageModel.setAccount(giftModel.getLipoYxSenderAccount());
        messageModel.setNick(giftModel.getLipoSenderName());
        messageModel.setAvatar(giftModel.getLipoSenderAvatarUrl());
        messageModel.setVip(giftModel.isLipoSenderIsVip());
        messageModel.setGender(giftModel.isLipoSenderGender());
        messageModel.setImageUrl(giftModel.getImageUrl());
        messageModel.setContent("送给" + ParseUtils.getInstance().parseLimit(giftModel.getLipoReceiverName()) + " " + giftModel.getName());
        messageModel.setLipoReceiverName(giftModel.getLipoReceiverName());
        messageModel.setLipoYxReceiverAccount(giftModel.getLipoYxReceiverAccount());
        messageModel.setCount(giftModel.getCount());
        messageModel.setGiftId(giftModel.getId());
        NormalMsgItemEntity normalMsgItemEntity = new NormalMsgItemEntity(messageModel);
        addData(normalMsgItemEntity);
    }

    /**
     * Appends through the base adapter, then keeps the newest row in view when the list was at the
     * bottom. Otherwise it leaves the scroll position alone and signals the listener that a row
     * was added below the view.
     */
    @Override
    public void addData(@NonNull NormalMsgItemEntity data) {
        super.addData(data);
        // A type 3 row whose text equals this fixed phrase always scrolls to the bottom, even when
        // the user has scrolled up. The short-circuit reads textMessageModel only for type 3 rows.
        if (isBottom() || (data.getItemType() == 3 && "房主开启了你画我猜".equalsIgnoreCase(data.textMessageModel.getContent().toString()))) {
            scrollToBottom();
        } else {
            liveListener.addBottomMessage();
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends NormalMsgItemEntity> data) {
        super.addData(data);
        if (isBottom()) {
            scrollToBottom();
        } else {
            liveListener.addBottomMessage();
        }
    }

    /**
     * canScrollVertically(1) is false when the list cannot move further down, so this is true at
     * the end of the list and also when the list is empty or shorter than the view.
     */
    public boolean isBottom() {
        return !getRecyclerView().canScrollVertically(1);
    }

    /**
     * Jumps to the last item position, item count minus one, without smooth scrolling.
     */
    public void scrollToBottom() {
        getRecyclerView().scrollToPosition(getItemCount() - 1);
    }

    /**
     * Read by member lookups, mic approvals and members built from network data; set it before
     * messages that need lookups arrive.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Room id passed to setUserExtension whenever a member's extension is built from network user
     * data.
     */
    private long audioLiveRoomId;

    public void setAudioLiveRoomId(long audioLiveRoomId) {
        this.audioLiveRoomId = audioLiveRoomId;
    }
}
