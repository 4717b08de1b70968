/*
 * Runs a host's room and sends gifts to a second user from that user's member card, checking the
 * room's gift list and the host's diamond balance. A MessageEvent posted on the default EventBus
 * stands in for the tap on the card and opens the gift dialog. The room is left after each test so
 * that the next one starts without a room.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.confirmDialog;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.clickRow;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.userId;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.WalletSeed;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** J40: the host sends a gift from a member's card; the diamonds are paid and the gift shows in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomGiftTest {

    @After
    public void tearDown() throws Exception {
        // Leaves the room after every test, whether it passed or failed.
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void sendGiftToMember() throws Exception {
        LiveActivity live = hostRoom("13900000221");
        String receiver = otherUser("13900000222");
        long receiverId = userId(receiver);
        // The host's balance is seeded at 600 before any gift, which fixes the balance expected
        // after the first gift.
        WalletSeed.put(live.userXinYue.getId(), "lipoBalance", 600L);

        ChatRoomMember member = new ChatRoomMember();
        // The member's account is the receiver's NIM accid, read from the receiver's own profile
        // on the backend.
        member.setAccount(((JSONObject) other(receiver, "UserView.queryMy.query", new JSONObject()))
                .getJSONObject("yunxinAccount").getString("accid"));
        // The lipoId and lipoName extension fields carry the receiver's user ID and display name,
        // and the gift list shows that name.
        Map<String, Object> extension = new HashMap<>();
        extension.put("lipoId", receiverId);
        extension.put("lipoName", "乙");
        member.setExtension(extension);
        // The SEND_GIFT event with this member stands in for choosing send-gift on the member's
        // card.
        EventBus.getDefault().post(new MessageEvent<>("SEND_GIFT", member));

        clickRow(live.mDialogWindowContainer, "跑车");
        confirmDialog();
        // One sent gift adds exactly one row to the room's normal gift list.
        waitFor(() -> live.chatRoomNormalGiftAdapter.getData().size() == 1);
        assertEquals("乙", live.chatRoomNormalGiftAdapter.getData().get(0).getLipoReceiverName());
        // The car leaves 80 of the 600 seeded, so it costs 520.
        assertEquals(80, ApiHelper.post().queryMyself().blockingFirst().getLipoBalance());

        // the next gift is confirmed again
        Thread.sleep(700);
        clickRow(live.mDialogWindowContainer, "玫瑰");
        confirmDialog();
        // A second confirmed gift makes two rows, which shows the confirm dialog came up again.
        waitFor(() -> live.chatRoomNormalGiftAdapter.getData().size() == 2);
    }
}
