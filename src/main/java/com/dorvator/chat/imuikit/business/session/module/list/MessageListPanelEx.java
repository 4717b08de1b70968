/*
 * Shows one chat session's messages in a RecyclerView anchored to the bottom and keeps them
 * current. reload picks the session from the container's chat user account, clears the list and
 * queries the newest page. Scrolling to the top queries the page before the oldest row, and the
 * adapter prepends each result. Incoming, sent, status-changed and revoked messages are matched
 * against the loaded rows by uuid, so a row is updated in place rather than duplicated.
 * loadedAccount is the shared guard: a query answer for any other account is dropped, and the
 * status observer registered at construction stays active until onDestroy.
 */
package com.dorvator.chat.imuikit.business.session.module.list;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorvator.chat.commonlibs.model.attachment.CustomMessageAttachment;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.attachment.VideoMsgAttachment;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.business.session.helper.MessageHelper;
import com.dorvator.chat.imuikit.business.session.module.Container;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderBase;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderCustomMessage;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderGift;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderPicture;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderRoomShare;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderText;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderTip;
import com.dorvator.chat.imuikit.business.session.viewholder.MsgViewHolderVideoMsg;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dorvator.chat.imuikit.impl.NimUIKitImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面消息列表：历史消息、上拉加载更早的消息、新消息、发送状态、撤回与已读回执
 */
public class MessageListPanelEx {

    /**
     * Page size of every history query, the first one as well as each fetch-more; an empty page
     * switches fetch-more off in the adapter.
     */
    private static final int LOAD_COUNT = 20;

    /**
     * Revoke window in milliseconds: 2 × 60 × 1000 = 120000, so a message sent 90 s ago can still
     * be revoked and one sent 130 s ago cannot.
     */
    private static final long REVOKE_TIME_LIMIT = 2 * 60 * 1000L;

    /**
     * Replaced by reload, so account() and the session type always come from the latest container.
     */
    private Container container;

    private final RecyclerView messageListView;

    private final MsgAdapter adapter;

    /**
     * Account whose history is shown. reload compares against it to skip reloading the same chat,
     * and load callbacks use it to drop answers for a previous account.
     */
    private String loadedAccount;

    /**
     * Receives status changes for any message from the SDK; refreshMessage ignores those whose
     * uuid is not in the list.
     */
    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            refreshMessage(message);
        }
    };

    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote) {
        this.container = container;
        messageListView = rootView.findViewById(R.id.messageListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.activity);
        // Stacking from the end keeps a short conversation at the bottom of the view.
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(this);
        messageListView.setAdapter(adapter);
        // The oldest loaded row is the anchor for the next older page; with no rows there is
        // nothing to page back from, so the request is ignored.
        adapter.setOnFetchMoreListener(() -> {
            if (!adapter.getData().isEmpty()) {
                load(adapter.getItem(0), false);
            }
        }, messageListView);
        // Registered here and removed only in onDestroy, so onDestroy must be called to stop
        // status events.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    private String account() {
        return container.chatUserModel.getYunxinAccount().getAccid();
    }

    /**
     * Only a change of account clears the rows and loads history; calling it again for the same
     * account just swaps the container and keeps the list.
     */
    public void reload(Container container) {
        this.container = container;
        if (!account().equals(loadedAccount)) {
            loadedAccount = account();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // A tip message created for the account serves as the anchor for the first query,
            // which is flagged first so that it scrolls to the bottom and sends a read receipt.
            load(MessageBuilder.createTipMessage(account(), container.sessionType), true);
        }
    }

    private void load(IMMessage anchor, final boolean first) {
        // Captured before the asynchronous query so the callback can tell whether the panel has
        // moved to another account in the meantime.
        final String requested = account();
        NIMClient.getService(MsgService.class)
            .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
            .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                @Override
                public void onResult(int code, List<IMMessage> result, Throwable exception) {
                    if (!requested.equals(loadedAccount)) {
                        return;
                    }
                    // A failed query is treated like an empty page, which also turns off further
                    // fetch-more.
                    List<IMMessage> list = code == ResponseCode.RES_SUCCESS && result != null ? result : new ArrayList<IMMessage>();
                    adapter.fetchMoreComplete(list);
                    // Only the initial page scrolls and acknowledges; an older page does not
                    // scroll.
                    if (first) {
                        scrollToBottom();
                        sendReceipt();
                    }
                }
            });
    }

    /**
     * A message belongs here when both its session type and its session id match the open chat.
     */
    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType && account().equals(message.getSessionId());
    }

    /**
     * Filters a batch down to messages of this chat that are not already listed, then appends them
     * in batch order; nothing scrolls when none qualify.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message.getUuid()) < 0) {
                added.add(message);
            }
        }
        if (!added.isEmpty()) {
            adapter.appendData(added);
            scrollToBottom();
        }
    }

    /**
     * A message already in the list, matched by uuid, only has its row redrawn, and an unknown
     * message of this chat is appended. The list scrolls to the bottom in every case, even when
     * the message belongs to another chat.
     */
    public void onMsgSend(IMMessage message) {
        int index = indexOf(message.getUuid());
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        } else if (isMyMessage(message)) {
            List<IMMessage> added = new ArrayList<>();
            added.add(message);
            adapter.appendData(added);
        }
        scrollToBottom();
    }

    /**
     * Linear scan by uuid, so each lookup costs one pass over the loaded rows; returns -1 when the
     * uuid is absent.
     */
    private int indexOf(String uuid) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void refreshMessage(IMMessage message) {
        int index = indexOf(message.getUuid());
        if (index >= 0) {
            // Stores the new object as well as redrawing the row, so later binds see its status.
            adapter.getData().set(index, message);
            adapter.notifyItemChanged(index);
        }
    }

    public void scrollToBottom() {
        // Guards the empty list, where the last index would be -1.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 发送已读回执：告诉对方最后一条收到的消息已读
     */
    public void sendReceipt() {
        if (!NimUIKitImpl.getOptions().shouldHandleReceipt) {
            return;
        }
        List<IMMessage> data = adapter.getData();
        // Walks back from the newest row and acknowledges only the latest incoming message.
        // Outgoing rows are skipped, and a list with no incoming message sends nothing.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(account(), data.get(i));
                return;
            }
        }
    }

    /**
     * 收到已读回执，刷新已读状态
     */
    public void receiveReceipt() {
        // Every outgoing row shows its read mark from isRemoteRead, so all rows are rebound rather
        // than one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Long click on an own message sent in the last two minutes offers to revoke it.
     */
    private boolean onLongClick(final IMMessage message) {
        // Any failed check returns false, leaving the long click unconsumed.
        if (!container.proxy.isLongClickEnabled() || message.getDirect() != MsgDirectionEnum.Out
            || message.getStatus() != MsgStatusEnum.success || message.getMsgType() == MsgTypeEnum.tip
            || System.currentTimeMillis() - message.getTime() > REVOKE_TIME_LIMIT) {
            return false;
        }
        // The dialog's single item revokes the message; returning true consumes the long click.
        new AlertDialog.Builder(container.activity)
            .setItems(new String[]{"撤回"}, (dialog, which) -> revoke(message))
            .show();
        return true;
    }

    private void revoke(final IMMessage message) {
        // Only a successful revoke changes anything; a failed one leaves the list as it is.
        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    int index = indexOf(message.getUuid());
                    if (index >= 0) {
                        // The row may already be gone, hence the index check.
                        adapter.remove(index);
                    }
                    // Runs even when the row was not found, passing the sender's account along
                    // with the message.
                    MessageHelper.getInstance().onRevokeMessage(message, message.getFromAccount());
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
    }

    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 消息 Adapter：每种消息对应一个 MsgViewHolderBase 子类
     */
    public static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {

        /**
         * Gives bound rows a route back to the panel's long-click handling.
         */
        private final MessageListPanelEx panel;

        /**
         * Holder classes in first-seen order. A class's index here is its view type, and the list
         * only grows, so a type number stays fixed for the adapter's life.
         */
        private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

        MsgAdapter(MessageListPanelEx panel) {
            this.panel = panel;
        }

        /**
         * Pairs the row view built by a MsgViewHolderBase with that binder, so each bind reuses
         * it.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final MsgViewHolderBase binder;

            Holder(View view, MsgViewHolderBase binder) {
                super(view);
                this.binder = binder;
            }
        }

        /**
         * Files are handed over in this process, so a transfer is either not started or done.
         */
        public float getProgress(IMMessage message) {
            // A sending or failed message reports 0.
            return message.getStatus() == MsgStatusEnum.success ? 1f : 0f;
        }

        /**
         * Checks run in order: the tip type wins over any attachment, and images split on the
         * remote extension's type field. Then come the known custom attachments, then any holder
         * registered with the UI kit, and finally the text holder.
         */
        private static Class<? extends MsgViewHolderBase> holderOf(IMMessage message) {
            MsgAttachment attachment = message.getAttachment();
            if (message.getMsgType() == MsgTypeEnum.tip) {
                return MsgViewHolderTip.class;
            } else if (attachment instanceof ImageAttachment) {
                // Only a type of exactly "7" selects the gift holder; a missing field yields ""
                // and the picture holder.
                boolean gift = "7".equals(ParseUtils.getInstance().parse(message.getRemoteExtension(), "type", ""));
                return gift ? MsgViewHolderGift.class : MsgViewHolderPicture.class;
            } else if (attachment instanceof CustomMessageAttachment) {
                return MsgViewHolderCustomMessage.class;
            } else if (attachment instanceof RoomShareAttachment) {
                return MsgViewHolderRoomShare.class;
            } else if (attachment instanceof VideoMsgAttachment) {
                return MsgViewHolderVideoMsg.class;
            }
            Class<? extends MsgViewHolderBase> registered = NimUIKitImpl.getViewHolder(attachment);
            return registered != null ? registered : MsgViewHolderText.class;
        }

        @Override
        public int getItemViewType(int position) {
            // Registers the holder class on first sight; for example, a list of text, tip, text
            // gets the types 0, 1, 0.
            Class<? extends MsgViewHolderBase> c = holderOf(getItem(position));
            if (!types.contains(c)) {
                types.add(c);
            }
            return types.indexOf(c);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MsgViewHolderBase binder;
            try {
                // Every holder class needs a public constructor taking the adapter; otherwise
                // creation fails with an IllegalStateException wrapping the reflection error.
                binder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return new Holder(binder.create(parent), binder);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final IMMessage message = getItem(position);
            // The listener is rebuilt on each bind, so a recycled row acts on the message now
            // bound, not the one it showed before.
            holder.binder.bind(message, v -> panel.onLongClick(message));
        }
    }
}
