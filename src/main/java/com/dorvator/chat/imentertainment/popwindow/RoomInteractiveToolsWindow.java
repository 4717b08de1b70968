/*
 * Builds and shows an interactive-tools popup 8dp below a given anchor view, then wires each tool
 * entry to a callback. Six entries forward to the supplied LiveListener, and one opens the room
 * settings screen through ARouterHelper. Every handler dismisses the popup after its call. The
 * class keeps no fields: the popup lives only in the listener closures. The privacy entry's
 * selected state is set once from the room's safety mode right after the popup is shown.
 */
package com.dorvator.chat.imentertainment.popwindow;

import android.app.Activity;
import android.view.View;

import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.listener.LiveListener;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.view.CustomPopWindow;
import com.dorvator.chat.imentertainment.R;

public class RoomInteractiveToolsWindow {


    /**
     * All work happens in the constructor, so creating an instance is what shows the popup. Any
     * exception, such as one from a null room or a missing view id, is printed and ends the
     * remaining wiring, but a popup that is already shown stays on screen.
     */
    public RoomInteractiveToolsWindow(Activity activity, AudioLiveRoom liveroom, View locationView, LiveListener liveListener) {
        try {
            // The y offset of 8dp is converted to pixels for the current density, for example 24px
            // at density 3.
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                    .setView(R.layout.live_popwindow_room_interactive_tools)
                    .setAnimationStyle(R.style.alpha_in_alpha_out_anim_style)
                    .enableBackgroundDark(false).create()
                    .showAsDropDown(locationView, 0, SizeUtils.dp2px(8));
            updatePrivacySettingView(customPopWindow, liveroom);
            customPopWindow.findViewById(R.id.interactivte_tool_send_video).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The listener is called before dismissal, so the callback runs while the
                    // popup is still showing.
                    liveListener.interactivteToolSendVideo();
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.interactivte_tool_bg_music).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.interactivteToolBgMusic();
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.interactivte_tool_bg_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.interactivteToolBgImg();
                    customPopWindow.dissmiss();
                }
            });
            // Unlike the other entries, this one goes to the room settings screen instead of the
            // listener, and it passes the whole room model.
            customPopWindow.findViewById(R.id.interactivte_tool_privacy_settings).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouterHelper.ChatRoomSetActivity(liveroom);
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.interactivte_tool_you_draw_my_guess).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.interactivteToolYouDrawMyGuess();
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.interactivte_tool_lucky_turntable).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.interactivteToolLuckyTurntable();
                    customPopWindow.dissmiss();
                }
            });
            customPopWindow.findViewById(R.id.interactivte_tool_red_envelopes).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    liveListener.interactivteToolRedEnvelopes();
                    customPopWindow.dissmiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The privacy icon is selected for any safety mode other than "Public", compared
     * case-insensitively. A null mode also counts as non-public, because equalsIgnoreCase(null)
     * returns false. For example, "public" leaves the icon unselected and "Private" selects it.
     */
    private void updatePrivacySettingView(CustomPopWindow customPopWindow, AudioLiveRoom liveroom) {
        boolean publicRoom = "Public".equalsIgnoreCase(liveroom.getSafetyMode());
        if (publicRoom) {
            customPopWindow.setSelected(R.id.interactivte_tool_privacy_settings_iv, false);
        } else {
            customPopWindow.setSelected(R.id.interactivte_tool_privacy_settings_iv, true);
        }
    }
}
