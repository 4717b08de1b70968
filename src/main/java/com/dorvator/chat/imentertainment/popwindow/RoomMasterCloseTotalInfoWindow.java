/*
 * Shows a centered summary dialog for a closed room. The room model travels through the fragment
 * arguments from show() to onActivityCreated, which binds the close button, cover image, owner
 * nickname, open duration in minutes, entered-user count and gift count. When the dialog is
 * destroyed while its activity is still running, it broadcasts a LIVE_CLOSE_ROOM intent.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dorvator.chat.commonlibs.constant.Config;
import com.dorvator.chat.commonlibs.fragment.BaseDialogFragment;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.net.img.GlideManger;
import com.dorvator.chat.commonlibs.utilcode.util.ScreenUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.StringUtils;
import com.dorvator.chat.commonlibs.utils.ViewUtils;
import com.dorvator.chat.imentertainment.R;

/**
 * 房主离开信息统计对话框
 */
public class RoomMasterCloseTotalInfoWindow extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.live_popwindow_room_master_close_total_info;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // show() is the only code here that puts the room into the arguments, so the dialog must
        // be created through it or this lookup has nothing to read.
        AudioLiveRoom liveRoomModel = (AudioLiveRoom) getArguments().getSerializable(Config.INTENT_DATA);
        ViewUtils.setRadius(getView().findViewById(R.id.rootView), SizeUtils.dp2px(10));
        this.getView().findViewById(R.id.imgClose).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dissmiss();
            }
        });
        GlideManger.loadAvatar((ImageView) this.getView().findViewById(R.id.imgAvatar), liveRoomModel.getCoverPictureUrl());
        setText(R.id.name, liveRoomModel.getUserSnapshot().getNickname());
        // The duration comes from the creation and closed times via
        // StringUtils.calculateTimeInMinute and gets a minutes suffix. The people and gift counts
        // below get their own unit suffixes.
        setText(R.id.timeTotal, StringUtils.calculateTimeInMinute(liveRoomModel.getCreationTime(), liveRoomModel.getClosedTime()) + "分钟");
        setText(R.id.peopleTotal, liveRoomModel.getEnteredUserCount() + "人");
        setText(R.id.giftTotal, liveRoomModel.getGiftCount() + "个");
    }

    @Override
    public void onDestroy() {
        // The broadcast is sent only while the host activity exists and is not finishing, so when
        // the activity itself closes, the broadcast is not sent.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().sendBroadcast(new Intent("LIVE_CLOSE_ROOM"));
        }
        super.onDestroy();
    }

    @Override
    public int getAnimStyle() {
        return R.style.alpha_in_alpha_out_anim_style;
    }

    @Override
    public int getWidth() {
        // The width leaves 20dp on each side. On a 1080px screen at density 3, that is 1080 - 120
        // = 960px.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
    }

    @Override
    public int getHeight() {
        // The height is fixed at 415dp whatever the screen size.
        return SizeUtils.dp2px(415);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean enableBackgroundDark() {
        return false;
    }


    public static void show(FragmentActivity activity, AudioLiveRoom liveRoomModel) {
        RoomMasterCloseTotalInfoWindow infoWindow = new RoomMasterCloseTotalInfoWindow();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Config.INTENT_DATA, liveRoomModel);
        infoWindow.setArguments(bundle);
        infoWindow.show(activity.getSupportFragmentManager(), "");
    }
}
