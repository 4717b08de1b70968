/*
 * A dropdown menu shown 8dp below an anchor view, offering to retract or close the room, plus a
 * report option for non-hosts. Each option first dismisses the popup, then calls the matching
 * LiveListener method. A null listener makes the options only close the menu. All building and
 * wiring happens in the constructor, and any exception in it is caught and printed rather than
 * thrown.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;
import com.dorvator.chat.commonlibs.view.DialogPretty;
import com.dorvator.chat.imentertainment.R;

/**
 * 房间关闭窗口
 */
public class RoomCloseWindow {

    public RoomCloseWindow(Activity activity, View locationView, boolean isMasterActivity, LiveListener liveListener){
        try {
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(R.layout.live_popwindow_room_close)
                    .setAnimationStyle(R.style.alpha_in_alpha_out_anim_style)
                    .enableBackgroundDark(false)
                    .create()
                    .showAsDropDown(locationView, 0, SizeUtils.dp2px(8));

            customPopWindow.findViewById(R.id.retractRoomLayout).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    customPopWindow.dissmiss();
                    // With no listener, the tap only closes the menu.
                    if(liveListener != null){
                        liveListener.retractRoom();
                    }
                }
            });
            customPopWindow.findViewById(R.id.closeRoomLayout).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    customPopWindow.dissmiss();
                    if(liveListener != null){
                        // A host must confirm first, and closeRoom runs only from the confirm
                        // button, since cancel has no handler. A non-host closes at once.
                        if(isMasterActivity){ //判断是否是主播，弹出提示确认框
                            DialogPretty.getInstance().showAlertDialog("确定关闭房间？", "关闭房间后，其他成员也将被踢出房间", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    liveListener.closeRoom();
                                }
                            }, "取消", null);
                        }else {
                            liveListener.closeRoom();
                        }
                    }
                }
            });
            // Report is hidden for the host. Its click handler is attached only when the option is
            // visible.
            if(isMasterActivity){
                customPopWindow.findViewById(R.id.reportRoomLayout).setVisibility(View.GONE);
            }else{
                customPopWindow.findViewById(R.id.reportRoomLayout).setVisibility(View.VISIBLE);
                customPopWindow.findViewById(R.id.reportRoomLayout).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        customPopWindow.dissmiss();
                        if(liveListener != null){
                            liveListener.reportRoom();
                        }
                    }
                });
            }
        }catch (Exception e){
            // A failure while building or wiring the popup is logged here, and the constructor
            // still returns normally.
            e.printStackTrace();
        }
    }

}
