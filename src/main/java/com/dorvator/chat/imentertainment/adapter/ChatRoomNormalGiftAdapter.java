/*
 * Shows gift messages in at most three rows that rotate on a timer. A new gift takes a free row if
 * one exists; otherwise it waits in a queue. A main-looper Handler ticks every 300 ms. On each
 * tick, any row shown for over 1300 ms is replaced by the oldest queued gift, or by an empty
 * placeholder that is drawn invisible and can be refilled later. A multi-count gift that repeats a
 * shown sender, receiver and gift id updates that row instead of taking a new one. The timer
 * starts in the constructor, restarts when the RecyclerView attaches to a window, and stops when
 * it detaches from the window or the adapter.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomGiftMessageModel;
import com.dorvator.chat.commonlibs.model.gift.LipoGiftModel;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imentertainment.R;

import java.util.LinkedList;
import java.util.List;

public class ChatRoomNormalGiftAdapter extends BaseQuickAdapter<ChatRoomGiftMessageModel, BaseViewHolder> {

    private String roomId;
    /**
     * New gifts are added with addFirst and taken with pollLast, so the queue is first in, first
     * out.
     */
    private LinkedList<ChatRoomGiftMessageModel> waitShowMessage = new LinkedList<>();

    public ChatRoomNormalGiftAdapter() {
        super(R.layout.live_adapter_list_item_chat_room_normal_gift);
        sendEmptyHandlerMessage();
    }

    /**
     * Cancelling pending ticks first keeps one timer chain running, so repeated calls restart the
     * 300 ms wait instead of speeding up the rate.
     */
    private void sendEmptyHandlerMessage() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 300);
    }


    /**
     * Field initializers run after super() and before the constructor body, so this handler
     * already exists when the constructor calls sendEmptyHandlerMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ChatRoomGiftMessageModel> messageModels = getData();
            if (EmptyUtils.isNotEmpty(messageModels)) {
                for (int i = 0; i < messageModels.size(); i++) {
                    ChatRoomGiftMessageModel message = messageModels.get(i);
                    // Only filled rows age out; placeholders with no account stay until addData
                    // reuses them.
                    if (EmptyUtils.isNotEmpty(message.getAccount())) {
                        long timeDvalue = System.currentTimeMillis() - message.getReceiveGiftTime();
                        // For example, a row received at 10000 ms is replaced at a tick at 11400
                        // ms (difference 1400) but kept at 11200 ms (difference 1200). With 300 ms
                        // ticks, a row lasts roughly 1.3 to 1.6 seconds.
                        if(timeDvalue > 1300){
                            ChatRoomGiftMessageModel pollLast = waitShowMessage.pollLast();
                            if(pollLast != null){
                                // The shown message gets a fresh timestamp so it has its own full
                                // 1300 ms, measured from when it appears rather than when it was
                                // queued.
                                pollLast.setReceiveGiftTime(System.currentTimeMillis());
                            }else {
                                // The placeholder has no account, so convert hides it and
                                // getEmptyPosition treats its row as free.
                                pollLast = new ChatRoomGiftMessageModel();
                            }
                            // Rows are replaced in place and never removed, so the slot count
                            // stays the same and the other rows do not shift.
                            getData().set(i, pollLast);
                            notifyItemChanged(i);
                        }
                    }
                }
            }
            // Re-arms itself every 300 ms until the RecyclerView leaves the window or the adapter is
            // detached from it.
            handler.sendEmptyMessageDelayed(0, 300);
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomGiftMessageModel messageModel) {
        // INVISIBLE rather than GONE keeps the row's height, so an empty slot leaves a gap instead
        // of moving later rows up.
        if (EmptyUtils.isEmpty(messageModel.getAccount())) {
            helper.itemView.setVisibility(View.INVISIBLE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            convertWrap(helper, messageModel);
        }
    }

    private void convertWrap(BaseViewHolder helper, ChatRoomGiftMessageModel messageModel) {
        GlideManger.loadAvatar(helper.getView(R.id.imgAvatar), messageModel.getAvatar());
        GlideManger.load(helper.getView(R.id.imgGift), messageModel.getImageUrl());
        helper.setText(R.id.name, messageModel.getNick());
        helper.setText(R.id.message, messageModel.getContent());
        boolean gender = messageModel.getGender();
        // setGone here takes a visibility flag: false hides the view and true shows it. Both
        // badges are hidden first so a reused holder never shows both.
        helper.setGone(R.id.gender_man_age, false);
        helper.setGone(R.id.gender_woman_age, false);
        if(gender){
            helper.setGone(R.id.gender_man_age, true);
        }else {
            helper.setGone(R.id.gender_woman_age, true);
        }
        helper.setGone(R.id.vipTag, messageModel.isVip());
        int doubleGiftCount = messageModel.getCount();
        // The count badge appears only for counts of 2 or more; a single gift shows no "x1".
        helper.setGone(R.id.count, doubleGiftCount >= 2);
        helper.setText(R.id.count, "x"+ doubleGiftCount);
    }


    public void addGiftMessage(LipoGiftModel giftModel){
        ChatRoomGiftMessageModel messageModel = new ChatRoomGiftMessageModel();
        messageModel.setAccount(giftModel.getLipoYxSenderAccount());
        messageModel.setNick(giftModel.getLipoSenderName());
        messageModel.setAvatar(giftModel.getLipoSenderAvatarUrl());
        messageModel.setVip(giftModel.isLipoSenderIsVip());
        messageModel.setGender(giftModel.isLipoSenderGender());
        messageModel.setImageUrl(giftModel.getImageUrl());
        // The text is 送给 ("gives to"), then the receiver name shortened by parseLimit, a space,
        // and the gift name.
        messageModel.setContent("送给"+ ParseUtils.getInstance().parseLimit(giftModel.getLipoReceiverName())+" "+ giftModel.getName());
        messageModel.setLipoReceiverName(giftModel.getLipoReceiverName());
        messageModel.setLipoYxReceiverAccount(giftModel.getLipoYxReceiverAccount());
        messageModel.setCount(giftModel.getCount());
        messageModel.setGiftId(giftModel.getId());
        // Only gifts with count above 1 try to merge into an existing row; single gifts always go
        // through addData.
        if(giftModel.getCount()> 1){
            int hasPosition = getDoubleGiftPosition(messageModel);
            if(hasPosition >= 0){
                // The incoming count replaces the row's count rather than being added to it. The
                // new timestamp restarts the row's 1300 ms.
                getData().get(hasPosition).setReceiveGiftTime(System.currentTimeMillis());
                getData().get(hasPosition).setCount(messageModel.getCount());
                notifyItemChanged(hasPosition);
                // Restarting the timer makes the next tick fall 300 ms after this update.
                sendEmptyHandlerMessage();
            }else {
                addData(messageModel);
            }
        }else {
            addData(messageModel);
        }
    }

    /**
     * Scans from the last row back, so the most recently added match wins. Returns -1 when no row
     * has the same sender account, receiver account and gift id.
     */
    private int getDoubleGiftPosition(ChatRoomGiftMessageModel targetModel) {
        List<ChatRoomGiftMessageModel> data = getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            ChatRoomGiftMessageModel sourceModel = data.get(i);
            if (targetModel.getAccount().equals(sourceModel.getAccount()) && targetModel.getLipoYxReceiverAccount().equals(sourceModel.getLipoYxReceiverAccount())
                    && targetModel.getGiftId() == sourceModel.getGiftId()) {
                return i;
            }
        }
        return  -1;
    }

    /**
     * Ties the timer to whether the RecyclerView is on screen, so ticks stop while it is off the
     * window and resume when it returns.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            sendEmptyHandlerMessage();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacksAndMessages(null);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        // Detaching from the RecyclerView also drops gifts still waiting in the queue.
        waitShowMessage.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Reports at most three rows no matter how long the data list is.
        if (super.getItemCount() >= 3) {
            return 3;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public void addData(@NonNull ChatRoomGiftMessageModel data) {
        // With 0 to 2 rows the gift is appended. With three rows it fills the first placeholder,
        // if any; otherwise it is queued. For example, rows [A, empty, C] put the gift at index 1.
        if (getItemCount() < 3) {
            data.setReceiveGiftTime(System.currentTimeMillis());
            super.addData(data);
        } else {
            int emptyPosition = getEmptyPosition();
            if (emptyPosition >= 0) {
                data.setReceiveGiftTime(System.currentTimeMillis());
                getData().set(emptyPosition, data);
                notifyItemChanged(emptyPosition);
            } else {
               // The queued gift keeps its old receive time until the timer dequeues it and stamps
               // it.
               waitShowMessage.addFirst(data);
            }
        }
    }

    /**
     * Checks only the shown rows, returning the first index holding null or an item with an empty
     * account, or -1 when all rows are filled.
     */
    public int getEmptyPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            ChatRoomGiftMessageModel item = getItem(i);
            if (EmptyUtils.isEmpty(item) || EmptyUtils.isEmpty(item.getAccount())) {
                return i;
            }
        }
        return -1;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
