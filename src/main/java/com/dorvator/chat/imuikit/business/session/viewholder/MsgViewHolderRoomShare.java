/*
 * Renders an invitation to another user's chat room as a card with the inviter's avatar and a
 * title naming them. Tapping the link area checks local state first. It refuses if a floating
 * window already shows a different room. Otherwise it asks the server for the room and routes by
 * the reply: closed room, blacklisted viewer, the room's own host, or an ordinary audience member.
 * Every outcome is either a toast or navigation to a room activity.
 */
package com.dorvator.chat.imuikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.floatwindow.FloatWindow;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.FloatWindowView;
import com.dorvator.chat.commonlibs.view.ToastMsg;
import com.dorvator.chat.imuikit.R;
import com.dorvator.chat.imuikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 分享邀请链接消息
 */
public class MsgViewHolderRoomShare extends MsgViewHolderBase {

    protected TextView titleTV,roomTopic;
    protected ImageView avatarImg;
    protected LinearLayout linkLL;


    public MsgViewHolderRoomShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_room_share;
    }

    @Override
    protected void inflateContentView() {
        titleTV = (TextView) findViewById(R.id.titleTV);
        roomTopic = (TextView) findViewById(R.id.roomTopic);
        avatarImg = (ImageView) findViewById(R.id.avatarImg);
        linkLL = (LinearLayout) findViewById(R.id.linkLL);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes the attachment is a RoomShareAttachment; any other type throws
        // ClassCastException before anything is shown.
        RoomShareAttachment attachment = (RoomShareAttachment)message.getAttachment();
        roomTopic.setText("聊友已就位，等你开撩~");
        titleTV.setText("邀请你加入"+attachment.getNickName()+"的聊天室");
        GlideManger.load(avatarImg,attachment.getAvatarUrl());
        linkLL.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // A floating window whose view holds a different room id means the user is already
                // in another room, so joining is refused before any network call.
                if (EmptyUtils.isNotEmpty(FloatWindow.get())&&EmptyUtils.isNotEmpty(FloatWindow.get().getView())){
                    FloatWindowView floatWindowView = (FloatWindowView)FloatWindow.get().getView();
                    if (floatWindowView.getAudioLiveRoomId() != attachment.getId()){
                        ToastMsg.showToast("你正在其他房间聊天");
                        return;
                    }
                }


                // The room is fetched fresh on every tap, so its status, blacklist and host are
                // current rather than taken from the message.
                ApiHelper.post()
                        .queryAudioLiveRoom(new ReqBaseParamIDModel(attachment.getId()))
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new RetrofitCallback<AudioLiveRoom>() {
                            @Override
                            public void onSuccess(AudioLiveRoom data) {
                                super.onSuccess(data);
                                // Only the exact status string "Broadcasting" counts as open; any
                                // other value shows the closed-room toast.
                                if ("Broadcasting".equals(data.getStatus())) {
                                    // The current user is read from the serialized model stored
                                    // under KEY_USER_MODEL_MIME and is used for both the blacklist
                                    // and host checks.
                                    UserModel userModel = SPUtils.getInstance().getSerializableOrParcelable("KEY_USER_MODEL_MIME", UserModel.class);
                                    if (data.isUserBlackByUserId(userModel.getId())){
                                        ToastMsg.showToast("由于房主设置，你暂时无法加入房间");
                                    }else {
                                        // If the viewer's id matches the room snapshot's user id,
                                        // they are the host and open the live activity; everyone
                                        // else joins as audience.
                                        if (userModel.getId() == data.getUserSnapshot().getId()){
                                            ARouterHelper.LiveActivity(attachment.getId());
                                        }else {
                                            ARouterHelper.AudienceActivity(attachment.getId());
                                        }
                                    }

                                } else{
                                    ToastMsg.showToast("聊天室已关闭");
                                }
                            }
                        });
            }
        });
        // LinkMovementMethod lets clickable spans in the title react to taps, and the shared
        // long-click listener is attached as well.
        titleTV.setMovementMethod(LinkMovementMethod.getInstance());
        titleTV.setOnLongClickListener(longClickListener);
    }

    /**
     * Unlike most holders here, this one names real white bubble drawables for each side.
     */
    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_white;
    }

}
