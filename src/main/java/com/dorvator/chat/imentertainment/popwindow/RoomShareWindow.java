/*
 * Opens a share sheet anchored to the bottom of the activity's content view as soon as it is
 * constructed. Each share button passes its own integer code to the supplied LiveListener and
 * closes the sheet; cancel only closes it.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;
import com.dorvator.chat.imentertainment.R;

public class RoomShareWindow {

    public RoomShareWindow(Context context, LiveListener liveListener) {
        try {
            // The context is cast to Activity to find the content root. Any exception while
            // building the sheet or wiring it, including a failed cast, is caught below and
            // printed, and in that case no sheet is shown.
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(R.layout.live_popwindow_room_share)
                    .setAnimationStyle(R.style.bottom_in_bottom_out_anim_style)
                    .enableBackgroundDark(false)
                    .create().showAtLocation(((Activity)context).findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

            customPopWindow.findViewById(R.id.cancelBtn).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    customPopWindow.dissmiss();
                }
            });
            // The codes 4, 2, 3, 0 and 1 are passed through to liveListener.share unchanged; this
            // class gives them no meaning.
            customPopWindow.findViewById(R.id.share_37chat).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.share(4);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_weixin_friend).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.share(2);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_weixin_timeline).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.share(3);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_qq).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.share(0);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_qzone).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.share(1);
                    customPopWindow.dissmiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
