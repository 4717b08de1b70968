/*
 * Shows the queue of members waiting to go on mic. initView reads the room id and master flag from
 * the arguments and builds a list with a top gap on the first row and an empty-state layout.
 * lazyLoad fetches the waiting members once through ChatRoomDataManager and replaces the adapter
 * data when the fetch succeeds and the fragment is still attached.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.RoomMicApplyAdapter;

import java.util.List;

/**
 * 上麦申请队列列表
 */
public class RoomMicApplyFragment extends BaseFragment {
    private String roomId;
    private RoomMicApplyAdapter roomMicApplyAdapter;

    /**
     * Puts roomId under INTENT_DATA and the master flag under INTENT_DATA_A, the keys initView
     * reads.
     */
    public static RoomMicApplyFragment instance(String roomId, boolean isMasterActivity) {
        Bundle args = new Bundle();
        args.putString(Config.INTENT_DATA, roomId);
        args.putBoolean(Config.INTENT_DATA_A, isMasterActivity);
        RoomMicApplyFragment fragment = new RoomMicApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_room_mic_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments nothing is built and roomId stays null.
        if (getArguments() == null) {
            return;
        }
        // Defaults to false when the flag is absent; the adapter is built with this value.
        boolean isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A, false);
        roomId = getArguments().getString(Config.INTENT_DATA);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        roomMicApplyAdapter = new RoomMicApplyAdapter(isMasterActivity);
        recyclerView.setAdapter(roomMicApplyAdapter);
        // Gives the first row a 7.5dp top gap and every other row an explicit zero top offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(7.5f);
                } else {
                    outRect.top = SizeUtils.dp2px(0f);
                }
            }
        });
        // Binding first gives the adapter the RecyclerView that setEmptyView inflates the empty
        // layout into.
        roomMicApplyAdapter.bindToRecyclerView(recyclerView);
        roomMicApplyAdapter.setEmptyView(R.layout.live_fragment_room_mic_apply_empty);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // One fetch per lazy load. A failed fetch changes nothing, so the adapter keeps the data
        // it had.
        ChatRoomDataManager.getInstance().fetchWaitMembers(roomId, new SimpleCallback<List<ChatRoomMember>>() {
            @Override
            public void onResult(boolean success, List<ChatRoomMember> result) {
                if (success) {
                    if (!isAdded()) {
                        return;
                    }
                    // Replaces the queue with the fetched list; an empty list leaves the empty
                    // layout showing.
                    roomMicApplyAdapter.setNewData(result);
                    hasSuccessRequest = true;
                }
            }
        });
    }
}
