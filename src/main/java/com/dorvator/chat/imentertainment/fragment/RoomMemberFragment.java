/*
 * Shows the members of a chat room in a vertical list. The factory stores the room id, a master
 * flag and the room object as arguments. initView reads them back and builds the adapter from the
 * flag and the room object's own id. lazyLoad fetches members once through ChatRoomDataManager,
 * with 200 as the count, and replaces the list on success. A failed or empty fetch leaves the
 * current rows in place.
 */
package com.dorvator.chat.imentertainment.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.biz.chatroom.SimpleCallback;
import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseFragment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.adapter.RoomMemberAdapter;

import java.util.List;

/**
 * 聊天室成员
 */

public class RoomMemberFragment extends BaseFragment {
    private String roomId;
    private RoomMemberAdapter memberAdapter;
    private boolean isMasterActivity;
    private AudioLiveRoom liveRoom;

    /**
     * Stores the values under INTENT_DATA, INTENT_DATA_A and INTENT_DATA_C, which initView reads
     * back with the same keys. The string roomId is used for fetching, while the adapter receives
     * liveRoom.getId().
     */
    public static RoomMemberFragment instance(String roomId, boolean isMaster, AudioLiveRoom liveRoom) {
        Bundle bundle = new Bundle();
        bundle.putString(Config.INTENT_DATA, roomId);
        bundle.putBoolean(Config.INTENT_DATA_A, isMaster);
        bundle.putSerializable(Config.INTENT_DATA_C, liveRoom);
        RoomMemberFragment fragment = new RoomMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_room_member;
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on the arguments set by instance, including a non-null liveRoom, because its id
        // is read while building the adapter.
        roomId = getArguments().getString(Config.INTENT_DATA);
        isMasterActivity = getArguments().getBoolean(Config.INTENT_DATA_A);
        liveRoom = (AudioLiveRoom) getArguments().getSerializable(Config.INTENT_DATA_C);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        memberAdapter = new RoomMemberAdapter(isMasterActivity, liveRoom.getId());
        recyclerView.setAdapter(memberAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // A single fetch with 200 as the count; this screen has no paging or refresh.
        ChatRoomDataManager.getInstance().fetchRoomMembers(roomId, 200, new SimpleCallback<List<ChatRoomMember>>() {
            @Override
            public void onResult(boolean success, List<ChatRoomMember> result) {
                if (success) {
                    updateView(result);
                    // Set after any successful callback, even when updateView returned early on an
                    // empty list or a detached fragment.
                    hasSuccessRequest = true;
                }
            }
        });
    }

    private void updateView(List<ChatRoomMember> items) {
        if (!isAdded()) {
            return;
        }
        // An empty result keeps the rows that are already shown instead of clearing them.
        if (EmptyUtils.isEmpty(items)) {
            return;
        }
        memberAdapter.setNewData(items);
    }
}
