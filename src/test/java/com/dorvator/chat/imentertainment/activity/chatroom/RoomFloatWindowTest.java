/*
 * A room's host minimises the room into the floating window, then taps that window and must land
 * back in the same room. Each step waits on a condition with waitFor before asserting. The window
 * is read through the static FloatWindow.get() accessor. tearDown leaves the room after the run.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvator.chat.commonlibs.floatwindow.FloatWindow;
import com.dorvator.chat.commonlibs.view.FloatWindowView;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** J48: the host minimises the room to the floating bubble and taps it to come back to the same room. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomFloatWindowTest {

    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void minimiseAndComeBack() throws Exception {
        // The shadowed overlay permission is granted before the room is minimised, so any check
        // made while the floating window is shown already sees it allowed.
        ShadowSettings.setCanDrawOverlays(true);
        LiveActivity live = hostRoom("13900000271");
        live.findViewById(R.id.backBtn).performClick();
        clickInPopup(R.id.retractRoomLayout);
        // The first LiveActivity must be finishing before the floating window is expected. Its
        // audioLiveRoomId is still read at the end for the comparison.
        waitFor(live::isFinishing);
        waitFor(() -> FloatWindow.get() != null && FloatWindow.get().isShowing());
        assertTrue(FloatWindow.get().getView() instanceof FloatWindowView);

        FloatWindow.get().getView().performClick();
        // Tapping the window starts a new LiveActivity, not the old one. Equal audioLiveRoomId
        // values show that it re-entered the room it left rather than some other room.
        LiveActivity back = nextActivity(LiveActivity.class);
        waitFor(() -> back.enterChatRoomResultData != null);
        assertEquals(live.audioLiveRoomId, back.audioLiveRoomId);
        // Once the room is back on screen, FloatWindow.get() must become null again.
        waitFor(() -> FloatWindow.get() == null);
    }
}
