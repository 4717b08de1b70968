/*
 * Binds each friend-in-game entry to a row showing the avatar, nickname and a room-owner badge,
 * with horizontal margins chosen from the row's place among the data items. Tapping a row reads
 * the logged-in user from stored preferences and asks the server for the current state of the room
 * that friend is playing in. Only on a successful reply does it choose between a closed-room
 * toast, a blocked-user toast, the host screen or the audience screen.
 */
package com.dorvator.chat.imentertainment.adapter.chatroomlist;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.list.ChatRoomFriendGameModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;

/**
 * 游戏好友列表适配器
 */
public class ChatRoomFriendGameListAdapter extends BaseQuickAdapter<ChatRoomFriendGameModel, BaseViewHolder> {

    public ChatRoomFriendGameListAdapter() {
        super(R.layout.live_item_chat_room_friend_game_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomFriendGameModel item) {
        // Subtracts the header views so that 0 means the first data item, because the margins
        // below depend on this index.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        FrameLayout rootView = helper.getView(R.id.rootView);

        Rect paddingRect = new Rect();
        // The first item gets a 15dp left edge and 10dp right, the last item 10dp left and 15dp
        // right, and the rest 10dp on both sides. Outer edges are 15dp while neighbours sit 10 +
        // 10 = 20dp apart. A list with a single item takes the first branch.
        if (position == 0) {
            paddingRect.left = SizeUtils.dp2px(15);
            paddingRect.right = SizeUtils.dp2px(10);
        } else {
            if (position == getItemCount() - 1) {
                paddingRect.left = SizeUtils.dp2px(10);
                paddingRect.right = SizeUtils.dp2px(15);
            } else {
                paddingRect.left = SizeUtils.dp2px(10);
                paddingRect.right = SizeUtils.dp2px(10);
            }
        }

        // The cast expects the row root's layout params to be MarginLayoutParams and throws
        // otherwise. Top and bottom stay 0 from the new Rect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        layoutParams.setMargins(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);

        //头像
        GlideManger.load((ImageView) helper.getView(R.id.img), item.getAvatarUrl());
        //昵称
        helper.setText(R.id.nameTV, item.getNickname());
        //显示房主标签
        helper.setGone(R.id.masterFlagImg, "Yes".equalsIgnoreCase(item.getvRoomOwnerStatus()));

        // The listener is replaced on every bind so it captures this row's item even after the
        // holder is recycled.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //当前登录的用户
                UserModel gainUserModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                // With no stored user the id falls back to 0, and that value is used for both the
                // block check and the owner comparison.
                long gainUserId = gainUserModel == null ? 0 : gainUserModel.getId();

                // The room is fetched again instead of read from the list item, so the status and
                // block list reflect the server at tap time. The id sent is the room the friend is
                // playing in.
                ApiHelper.post()
                        .queryAudioLiveRoom(new ReqBaseParamIDModel(item.getPlayingUserLiveBroadcastRoomId()))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                            @Override
                            public void onSuccess(AudioLiveRoom chatRoom) {
                                super.onSuccess(chatRoom);
                                // Only a status of exactly "Broadcasting" (case-sensitive) can be
                                // entered; any other status shows the closed message.
                                if ("Broadcasting".equals(chatRoom.getStatus())) {
                                    if (chatRoom.isUserBlackByUserId(gainUserId)) {
                                        ToastMsg.showToast("由于房主设置，你暂时无法加入房间");
                                    } else {
                                        //若房主即是我
                                        if (gainUserId == chatRoom.getUserSnapshot().getId()) {
                                            // The current user owns this room, so the host screen
                                            // opens; everyone else goes to the audience screen.
                                            ARouterHelper.LiveActivity(chatRoom.getId());
                                        } else {
                                            ARouterHelper.AudienceActivity(chatRoom.getId());
                                        }
                                    }
                                } else {
                                    ToastMsg.showToast("聊天室已关闭");
                                }
                            }
                        });
            }
        });
    }
}
