/*
 * Walks a signed-in user through creating a room and hosting it: the public/private toggle on the
 * create screen, entering as owner, renaming, making the room private in settings, and closing.
 * Each settings change is first awaited on the live screen's room info and then checked against
 * the server's copy of the room. Closing goes through the back popup and a confirm dialog, and
 * ends with the statistics window and a Closed status.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.back;
import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.clickText;
import static com.dorvator.chat.imentertainment.RoomTestSupport.confirmDialog;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.start;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorvator.chat.commonlibs.model.chatroom.AudioLiveRoom;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J34 create a room, J35 host it: enter as owner, rename and make private in the settings, close with the statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomCreateAndHostTest {

    @After
    public void tearDown() {
        // Closes every screen after the test; leaving the room is covered by the close flow inside
        // the test.
        RoomTestSupport.closeAll();
    }

    @Test
    public void createHostSetUpAndClose() throws Exception {
        signIn("13900000101");
        ChatRoomCreateActivity create = start(ChatRoomCreateActivity.class, null);
        ((EditText) create.findViewById(R.id.subjectEDT)).setText("周末开黑");
        // one mode shows at a time, public at start; a tap switches it
        assertFalse(create.findViewById(R.id.privateTV).isShown());
        // Tapping the public label switches to private, showing the private tag and hiding the
        // public label.
        create.findViewById(R.id.publicTV).performClick();
        assertTrue(create.findViewById(R.id.privateTag).isShown());
        assertFalse(create.findViewById(R.id.publicTV).isShown());
        // Switching back before creating leaves the room public, which is what the Public
        // assertion below expects.
        create.findViewById(R.id.privateTV).performClick();
        assertTrue(create.findViewById(R.id.publicTV).isShown());
        create.findViewById(R.id.createChatRoomTV).performClick();

        LiveActivity live = nextActivity(LiveActivity.class);
        // The live screen fills its room info only after entering, so the checks below wait for
        // the enter-room result.
        waitFor(() -> live.enterChatRoomResultData != null);
        assertEquals("周末开黑", live.roomInfoXinYue.getName());
        assertEquals("Broadcasting", live.roomInfoXinYue.getStatus());
        assertEquals("Public", live.roomInfoXinYue.getSafetyMode());

        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_privacy_settings);
        ChatRoomSetActivity settings = nextActivity(ChatRoomSetActivity.class);
        settings.findViewById(R.id.nameLayout).performClick();
        ChatRoomSetNameActivity setName = nextActivity(ChatRoomSetNameActivity.class);
        ((EditText) setName.findViewById(R.id.inputEDT)).setText("今晚唱歌");
        clickText(setName.getWindow().getDecorView(), "保存");
        // The rename is read back from the live screen, which shows that the change reached the
        // hosting screen and not only the settings.
        waitFor(() -> "今晚唱歌".equals(live.roomInfoXinYue.getName()));

        settings.findViewById(R.id.privateLayout).performClick();
        ChatRoomSetPrivateActivity setPrivate = nextActivity(ChatRoomSetPrivateActivity.class);
        setPrivate.findViewById(R.id.privateTV).performClick();
        waitFor(() -> AudioLiveRoom.ROOM_SAFETY_MODE_PRIVATE.equals(live.roomInfoXinYue.getSafetyMode()));
        // The server's copy must agree with both changes made through the settings screens.
        AudioLiveRoom onServer = ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(live.audioLiveRoomId)).blockingFirst();
        assertEquals("今晚唱歌", onServer.getName());
        assertEquals("Private", onServer.getSafetyMode());

        // Backs out of both settings screens so the live screen is on top again before its back
        // button is tapped.
        back(setPrivate);
        back(settings);
        live.findViewById(R.id.backBtn).performClick();
        clickInPopup(R.id.closeRoomLayout);
        // Closing a room as host asks for confirmation; confirming is what should bring up the
        // statistics window.
        confirmDialog();
        waitFor(() -> live.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.dorvator.chat.imentertainment.popwindow.RoomMasterCloseTotalInfoWindow));
        // After the statistics window appears, the server must report the room as Closed.
        assertEquals("Closed", ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(live.audioLiveRoomId)).blockingFirst().getStatus());
    }
}
