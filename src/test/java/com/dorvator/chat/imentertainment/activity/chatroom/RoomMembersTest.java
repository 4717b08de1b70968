/*
 * Covers the member features of a host's room, with a second user who acts only through backend
 * commands. The guest enters by the comeIn command, and the host opens the member list and waits
 * for it to have rows. The guest's card is then shown twice from a hand-built ChatRoomMember. The
 * first card's contact button must open InputActivity with "@" and the guest's name already typed.
 * The second card's kick button, with option 0 chosen in the dialog, must make the guest's next
 * comeIn reply carry an exception and the message asserted below. tearDown calls
 * RoomTestSupport.closeAll after the run.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.chooseInDialog;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.reply;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.start;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.fragment.RoomMemberFragment;
import com.dorvator.chat.imentertainment.popwindow.RoomUserInfoWindow;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** J39 room members: the member list, a member's card, @ from the card, kick for an hour. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomMembersTest {

    @After
    public void tearDown() {
        RoomTestSupport.closeAll();
    }

    /**
     * Searches depth first through a fragment manager and each child manager for the first
     * RoomMemberFragment, so it is found however deep it is nested. It returns null when none is
     * attached yet, and the waitFor below treats that as not ready.
     */
    private static RoomMemberFragment memberList(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            RoomMemberFragment found = f instanceof RoomMemberFragment ? (RoomMemberFragment) f : memberList(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void memberListCardMentionAndKick() throws Exception {
        String guest = otherUser("13900000302");
        // The guest's numeric id comes from its own profile query. It is needed to build the
        // member's account and extension below.
        long guestId = ((JSONObject) other(guest, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
        signIn("13900000301");
        ChatRoomCreateActivity create = start(ChatRoomCreateActivity.class, null);
        ((EditText) create.findViewById(R.id.subjectEDT)).setText("成员房");
        create.findViewById(R.id.createChatRoomTV).performClick();
        LiveActivity live = nextActivity(LiveActivity.class);
        waitFor(() -> live.enterChatRoomResultData != null);
        long roomId = live.audioLiveRoomId;
        // The guest joins through the backend so that the host's member list has someone in it.
        other(guest, "UserLiveBroadcastRoomTransactor.comeIn.command", new JSONObject().fluentPut("id", roomId));

        // Tapping the online count opens the member list. The wait passes only when the fragment,
        // its view and a non-empty adapter all exist, checked in that order so no null is
        // dereferenced.
        live.findViewById(R.id.online_count_text).performClick();
        waitFor(() -> {
            RoomMemberFragment list = memberList(live.getSupportFragmentManager());
            return list != null && list.getView() != null
                    && ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0;
        });

        // The guest's card, as a tap on the guest in the member list opens it.
        ChatRoomMember member = new ChatRoomMember();
        member.setRoomId(String.valueOf(roomId));
        // The account is "lipo" followed by the guest id, so an id of 42 gives "lipo42". The
        // extension holds the id, the display name and the room id.
        member.setAccount("lipo" + guestId);
        Map<String, Object> extension = new HashMap<>();
        extension.put("lipoId", guestId);
        extension.put("lipoName", "客人");
        extension.put("lipoLiveRoomId", roomId);
        member.setExtension(extension);

        RoomUserInfoWindow card = RoomUserInfoWindow.show(live, true, member);
        // The card's buttons may not be wired when show returns, so the test waits for a click
        // listener before clicking.
        waitFor(() -> card.getView() != null && card.findViewById(R.id.contactAudience).hasOnClickListeners());
        card.findViewById(R.id.contactAudience).performClick();
        InputActivity input = nextActivity(InputActivity.class);
        // The name put under lipoName in the extension is the one expected after the "@".
        assertTrue(((EditText) input.findViewById(R.id.inputEDT)).getText().toString().startsWith("@客人"));
        RoomTestSupport.back(input);

        // A fresh card is shown for the kick, with the same member object.
        RoomUserInfoWindow card2 = RoomUserInfoWindow.show(live, true, member);
        waitFor(() -> card2.getView() != null && card2.findViewById(R.id.kickOut).hasOnClickListeners());
        card2.findViewById(R.id.kickOut).performClick();
        waitFor(() -> true);
        // Option 0 of the dialog raised by the kick button is chosen.
        chooseInDialog(0);
        // The kick is proven from the guest's side. comeIn is retried until its reply has an
        // "exception" key, and then sent once more to read the message, so the guest tries to
        // enter at least twice.
        waitFor(() -> reply(guest, "UserLiveBroadcastRoomTransactor.comeIn.command", new JSONObject().fluentPut("id", roomId))
                .containsKey("exception"));
        assertEquals("你已被踢出聊天室，暂时不能进入",
                reply(guest, "UserLiveBroadcastRoomTransactor.comeIn.command", new JSONObject().fluentPut("id", roomId)).getString("message"));
    }
}
