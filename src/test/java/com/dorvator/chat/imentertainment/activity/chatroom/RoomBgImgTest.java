/*
 * Checks that picking a built-in background in the host's room updates the live screen's room
 * info, the server's copy of the room and the local history of used backgrounds. The host opens
 * the picker from the interactive tools popup, and the test waits on each result in turn.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickItem;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.dialog;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomBgImgBiz;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.popwindow.RoomBgImgWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J45: the host picks a default background; the room and the server take it, and it joins the history. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomBgImgTest {

    /**
     * Closes the host's room plugin and screens after the test, whether it passed or not.
     */
    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void changeBackground() throws Exception {
        LiveActivity live = hostRoom("13900000241");
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_bg_img);
        // Waits until the background dialog is added and has its views, so its lists can be
        // searched.
        RoomBgImgWindow window = dialog(live, RoomBgImgWindow.class);
        // Taps the second row of the default list; the expected image below is the one that row
        // should apply.
        clickItem(window.findViewById(R.id.recyclerViewDefault), 1);

        String bg = "https://cdn.example/room/bg2.jpg";
        // Waits on the live screen's own room info first, then checks that the server and the
        // history agree.
        waitFor(() -> bg.equals(live.roomInfoXinYue.getInfo().getBackgroundImg()));
        assertEquals(bg, ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(live.audioLiveRoomId)).blockingFirst().getInfo().getBackgroundImg());
        assertTrue(ChatRoomBgImgBiz.getInstance().getHistoryImg().contains(bg));
    }
}
