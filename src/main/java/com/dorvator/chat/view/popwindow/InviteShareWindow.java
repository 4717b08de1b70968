/*
 * Builds a popup anchored to the bottom of the screen from a layout, shows it over the hosting
 * activity's content view, and wires up its buttons. Each of the four share buttons hands a fixed
 * integer to the caller's listener and then closes the window, while the cancel button only closes
 * it. All of this work runs in the constructor, so creating an instance is what shows the window.
 */
package com.dorvator.chat.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.listener.InviteFriendsListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;

public class InviteShareWindow {
    public InviteShareWindow(final Context context, final InviteFriendsListener listener) {
        try {
            // The context is cast to Activity so its root content view can be found; a
            // non-Activity context throws here, the catch at the end prints the trace, and no
            // window is shown.
            final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(R.layout.popwindow_invite_friends_share)
                    .setAnimationStyle(R.style.bottom_in_bottom_out_anim_style)
                    .create()
                    .showAtLocation(((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            // Cancel closes the window without calling the listener.
            customPopWindow.findViewById(R.id.cancelBtn).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_weixin_friend).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The codes sent to listener.share are 2 for this button, 3 for the timeline
                    // button, 0 for QQ and 1 for Qzone; the listener decides what each number
                    // means.
                    listener.share(2);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_weixin_timeline).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    listener.share(3);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_qq).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    listener.share(0);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.share_qzone).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    listener.share(1);
                    customPopWindow.dissmiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
