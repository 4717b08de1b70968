/*
 * Shows a chat room's bottom prompt messages and turns a tap into a LiveListener call. Anti
 * messages pass their account to clickOnAntiMessage, other messages call clickOnBottomMessage, and
 * the tapped row is then removed. Adding a single message scrolls to the newest row and first
 * clears the old non-anti rows. Adding a collection only appends and scrolls, so that path does
 * not clear anything.
 */
package com.dorvator.chat.imentertainment.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.ChatRoomBottomMessageModel;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imentertainment.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ChatRoomBottomMsgAdapter extends BaseQuickAdapter<ChatRoomBottomMessageModel, BaseViewHolder> {

    /**
     * Can be null; in that case taps do nothing, and the row is not removed either.
     */
    private LiveListener liveListener;


    public ChatRoomBottomMsgAdapter(LiveListener liveListener) {
        super(R.layout.live_adapter_list_item_chat_room_normal_anti_msg);
        this.liveListener = liveListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBottomMessageModel messageModel) {
        helper.setText(R.id.message, messageModel.getContent());
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (liveListener != null) {
                    if (messageModel.isAnti()) {
                        liveListener.clickOnAntiMessage(messageModel.getAccount());
                    } else {
                        liveListener.clickOnBottomMessage();
                    }
                    // The position is read at tap time rather than bind time, so the row removed
                    // is the one the holder shows now, even after earlier rows were removed.
                    remove(helper.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public void addData(@NonNull ChatRoomBottomMessageModel data) {
        // A non-anti message replaces the existing non-anti item while anti ones stay, so the list
        // never holds two stale prompts.
        if (!data.isAnti()) {
            clearBottomMessage();
        }
        super.addData(data);
        // getItemCount() - 1 is the index of the row just appended, so the newest message is
        // scrolled into view.
        getRecyclerView().scrollToPosition(getItemCount() - 1);
    }

    @Override
    public void addData(@NonNull Collection<? extends ChatRoomBottomMessageModel> data) {
        super.addData(data);
        getRecyclerView().scrollToPosition(getItemCount() - 1);

    }

    /**
     * Edits the adapter's own data list in place, keeping only anti items. It refreshes only when
     * something was removed, so an all-anti or empty list triggers no redraw.
     */
    public void clearBottomMessage(){
        List<ChatRoomBottomMessageModel> data = getData();
        int lastCount = getItemCount();
        if(EmptyUtils.isNotEmpty(data)){
            for(Iterator<ChatRoomBottomMessageModel> iterator = data.iterator(); iterator.hasNext();){
                ChatRoomBottomMessageModel next = iterator.next();
                if(!next.isAnti()){
                    // Removal goes through the iterator because removing from the list directly
                    // while iterating it would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
            int newCount = data.size();
            if(lastCount != newCount){
                // The list is already edited at this point; this hands it back to the adapter so
                // the shown rows match the shortened data.
                setNewData(data);
            }
        }
    }
}
