/*
 * The host is given a balance of 100 and sends a red packet of 20 split into 2 shares. The host's
 * balance must fall to 80. A guest grabs by backend command, using the game id from the room info,
 * and then the host grabs through the red-packet window. Once both shares are taken, the host's
 * and the guest's balances must add up to 100, and the room's red-packet game must end. The
 * announcement must also appear exactly once among the room's normal messages.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.dialog;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.WalletSeed;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.popwindow.RoomRedPackageWindow;
import com.dorvator.chat.imentertainment.popwindow.RoomSendRedPackageWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J41: the host sends a red packet paid from the balance, announced once; it is grabbed in the room until none is left. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomRedPacketTest {

    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void sendAndGrab() throws Exception {
        LiveActivity live = hostRoom("13900000231");
        // WalletSeed writes the balance straight into the backend for the host's user id, so the
        // packet can be paid from it.
        WalletSeed.put(live.userXinYue.getId(), "lipoBalance", 100L);
        live.findViewById(R.id.interactiveToolsBtn).performClick();
        clickInPopup(R.id.interactivte_tool_red_envelopes);
        RoomSendRedPackageWindow send = dialog(live, RoomSendRedPackageWindow.class);
        ((EditText) send.findViewById(R.id.amountEdt)).setText("20");
        ((EditText) send.findViewById(R.id.numEdt)).setText("2");
        send.findViewById(R.id.sendBtn).performClick();
        // The red-packet game shows up in the room info only after the backend has created it, and
        // its id is what the guest's grab command needs.
        waitFor(() -> live.roomInfoXinYue.getPlayingGameByRed() != null);
        long gameId = live.roomInfoXinYue.getPlayingGameByRed().getId();
        // The seeded 100 minus the 20 sent leaves 80.
        assertEquals(80, ApiHelper.post().queryMyself().blockingFirst().getLipoBalance());

        String guest = otherUser("13900000232");
        other(guest, "UserLiveBroadcastRoomGameParticipationTransactor.runRedPacket.command", new JSONObject().fluentPut("id", gameId));

        // The guest has already grabbed, so the host's grab takes the second of the 2 shares. The
        // results list is therefore expected to reach 2 rows.
        live.findViewById(R.id.redPacketLayout).performClick();
        RoomRedPackageWindow grab = dialog(live, RoomRedPackageWindow.class);
        waitFor(() -> grab.findViewById(R.id.receiveRedPackageLayout).getVisibility() == View.VISIBLE);
        grab.findViewById(R.id.receiveBtn).performClick();
        RecyclerView results = grab.findViewById(R.id.receiveRecyclerView);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        long guestBalance = ((JSONObject) other(guest, "UserView.queryMy.query", new JSONObject())).getLongValue("lipoBalance");
        // The 20 paid out is split between the host and the guest. For example, if the host gets
        // 12, the host ends at 92 and the guest at 8, which adds up to 100.
        assertEquals(100, ApiHelper.post().queryMyself().blockingFirst().getLipoBalance() + guestBalance);
        waitFor(() -> live.roomInfoXinYue.getPlayingGameByRed() == null);
        // Counting the matching messages catches an announcement repeated on a grab or a room
        // update, not only a missing one.
        assertEquals(1, live.chatRoomNormalMsgAdapter.getData().stream().filter(e -> e.textMessageModel != null
                && "房主发了红包，点击开抢".contentEquals(e.textMessageModel.getContent())).count());
    }
}
