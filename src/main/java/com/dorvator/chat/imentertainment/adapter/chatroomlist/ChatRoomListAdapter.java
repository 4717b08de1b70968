/*
 * Binds each audio live room to a cell in what the padding treats as a two-column grid: cover
 * image, owner gender icon and nickname, room name, audience count, an optional game tag and a hot
 * tag. Because holders are recycled, each optional view is hidden first and shown only when this
 * item needs it. Tapping a cell queries the room again by its id. On success it routes the user to
 * a toast, the host screen or the audience screen, depending on broadcast status, the room's block
 * list and whether the user owns the room.
 */
package com.dorvator.chat.imentertainment.adapter.chatroomlist;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imentertainment.R;

public class ChatRoomListAdapter extends BaseQuickAdapter<AudioLiveRoom, BaseViewHolder> {

    public ChatRoomListAdapter() {
        super(R.layout.live_item_chat_room_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioLiveRoom item) {
        // The data-relative index, with headers removed, drives the column and row decisions
        // below.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        FrameLayout rootView = helper.getView(R.id.rootView);

        Rect paddingRect = new Rect();
        // Even indexes form the left column, with a 15dp outer edge and 7.5dp inner; odd indexes
        // mirror it. The two inner halves meet as 7.5 + 7.5 = 15dp, so the centre gap equals the
        // outer edges.
        if (position % 2 == 0) {
            paddingRect.left = SizeUtils.dp2px(15);
            paddingRect.right = SizeUtils.dp2px(7.5f);
        } else {
            paddingRect.left = SizeUtils.dp2px(7.5f);
            paddingRect.right = SizeUtils.dp2px(15);
        }

        // Indexes 0 and 1 are the first row and get 15dp on top. Later rows get 7.5dp, which adds
        // to the 7.5dp bottom of the row above for another 15dp gap.
        if (position == 0 || position == 1) {
            paddingRect.top = SizeUtils.dp2px(15);
        } else {
            paddingRect.top = SizeUtils.dp2px(7.5f);
        }

        paddingRect.bottom = SizeUtils.dp2px(7.5f);


        rootView.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);


        //房间封面
        GlideManger.load((ImageView) helper.getView(R.id.img), item.getCoverPictureUrl());

        //房主性别
        boolean gender = "Male".equalsIgnoreCase(item.getUserSnapshot().getGender());
        // Both icons are hidden first. Any gender other than "Male" (compared ignoring case),
        // including a missing one, shows the female icon.
        helper.setGone(R.id.gender_man, false);
        helper.setGone(R.id.gender_woman, false);
        if (gender) {
            helper.setGone(R.id.gender_man, true);
        } else {
            helper.setGone(R.id.gender_woman, true);
        }
        //房主名
        helper.setText(R.id.roomName, item.getUserSnapshot().getNickname());
        //房间名
        helper.setText(R.id.subjectTV, item.getName());
        //在线人数
        helper.setText(R.id.activeNumberTV, item.getAudienceCount() + "人");
        // Hidden by default. When both games are found, the guess game wins and supplies its own
        // type text; the wheel only gets a fixed label.
        helper.setGone(R.id.gameTagTV, false);
        //游戏--欢乐拼点
        if (EmptyUtils.isNotEmpty(item.getPlayingGameByGuess(item.getPlayingUserLiveBroadcastRoomGameDataList()))) {
            helper.setGone(R.id.gameTagTV, true);
            helper.setText(R.id.gameTagTV, item.getPlayingGameByGuess(item.getPlayingUserLiveBroadcastRoomGameDataList()).getvTypeText());
        } else if (EmptyUtils.isNotEmpty(item.getPlayingGameByTurn(item.getPlayingUserLiveBroadcastRoomGameDataList()))) {
            helper.setGone(R.id.gameTagTV, true);
            helper.setText(R.id.gameTagTV, "幸运大转盘");
        }

        //非推荐时,隐藏热搜标签
        helper.setGone(R.id.hotTag, "Yes".equals(item.getStickStatus()));

        // Follows the same entry flow as the friend list: the stored user id (0 when none), a
        // fresh room query by this room's id, then the status, block and owner checks.
        helper.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //当前登录的用户
                UserModel gainUserModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                long gainUserId = gainUserModel == null ? 0 : gainUserModel.getId();

                ApiHelper.post()
                        .queryAudioLiveRoom(new ReqBaseParamIDModel(item.getId()))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                            @Override
                            public void onSuccess(AudioLiveRoom chatRoom) {
                                super.onSuccess(chatRoom);
                                // Status must equal "Broadcasting" exactly. The block check comes
                                // before the owner check, so a user on the room's block list is
                                // never routed, owner or not.
                                if ("Broadcasting".equals(chatRoom.getStatus())) {
                                    if (chatRoom.isUserBlackByUserId(gainUserId)) {
                                        ToastMsg.showToast("由于房主设置，你暂时无法加入房间");
                                    } else {
                                        //若房主即是我
                                        if (gainUserId == chatRoom.getUserSnapshot().getId()) {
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
