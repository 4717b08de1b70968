package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.back;
import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.confirmDialog;
import static com.dorvator.chat.imentertainment.RoomTestSupport.find;
import static com.dorvator.chat.imentertainment.RoomTestSupport.host;
import static com.dorvator.chat.imentertainment.RoomTestSupport.layout;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherRoom;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.signIn;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.biz.chatroom.ChatRoomDataManager;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.chatroom.imentertainment.NormalMsgItemEntity;
import com.dorvator.chat.commonlibs.model.chatroom.list.ChatRoomFriendGameModel;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.imentertainment.R;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.dorvator.chat.imentertainment.fragment.ChatRoomFragment;
import com.dorvator.chat.imentertainment.fragment.ChatRoomRecommendListFragment;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** J33 browse and enter, J36 listen as audience, J37 room chat, J38 mic seats: from the chat-room tab, on another user's room. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomAudienceTest {

    /**
     * Closes every screen after each test; none of these tests opens a room as host, so no plugin
     * teardown is needed.
     */
    @After
    public void tearDown() {
        RoomTestSupport.closeAll();
    }

    /** The recommended list of the chat-room tab, once it shows roomName. */
    private RecyclerView listShowing(String roomName) throws Exception {
        // Hosts the chat-room tab in a test activity; the recommended list is a child fragment
        // that appears only after the tab sets up its pages.
        ChatRoomFragment tab = ChatRoomFragment.newInstance(0);
        RoomTestSupport.FragmentHost host = host(tab);
        // A one-slot array, because the lambda cannot assign a local variable; the wait stores the
        // fragment as it finds it.
        Fragment[] list = new Fragment[1];
        waitFor(() -> (list[0] = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatRoomRecommendListFragment && f.getView() != null).findFirst().orElse(null)) != null);
        RecyclerView rooms = list[0].getView().findViewById(R.id.recyclerView);
        // The list is laid out again on every poll, because rows are only created by layout, and
        // the data may arrive between polls.
        waitFor(() -> {
            layout(rooms);
            return find(rooms, roomName) != null;
        });
        return rooms;
    }

    /** Opens the other user's room from the recommended list of the chat-room tab. */
    private AudienceActivity enterFromList(String roomName) throws Exception {
        RecyclerView rooms = listShowing(roomName);
        View card = find(rooms, roomName);
        // Climbs from the matching text view up to the row that is a direct child of the list, and
        // taps that row rather than the text.
        while (card.getParent() != rooms) {
            card = (View) card.getParent();
        }
        card.performClick();
        AudienceActivity audience = nextActivity(AudienceActivity.class);
        waitFor(() -> audience.enterChatRoomResultData != null);
        return audience;
    }

    /**
     * Joins the text of both message kinds in the room's message list, one per line; an entry that
     * holds both contributes two lines.
     */
    private static String messages(LivePlayerBaseActivity room) {
        StringBuilder sb = new StringBuilder();
        for (NormalMsgItemEntity e : room.chatRoomNormalMsgAdapter.getData()) {
            if (e.messageModel != null) sb.append(e.messageModel.getContent()).append('\n');
            if (e.textMessageModel != null) sb.append(e.textMessageModel.getContent()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void browseEnterListenAndLeave() throws Exception {
        String owner = otherUser("13900000201");
        long roomId = otherRoom(owner, "一起听歌");
        signIn("13900000202");

        AudienceActivity audience = enterFromList("一起听歌");
        assertEquals(roomId, audience.roomInfoXinYue.getId());
        // Entering should have made this user the room's only audience member on the server.
        assertEquals(1, ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(roomId)).blockingFirst().getAudienceCount());
        // Reads the seat state from the member extension, with -1 as the default, so a missing key
        // fails instead of passing as 0.
        assertEquals(0, ParseUtils.getInstance().parse(audience.enterChatRoomResultData.getMember().getExtension(), "state", -1));

        // Leaving goes through the back button's popup; the count is then polled because the
        // server may not drop the member at once.
        audience.findViewById(R.id.backBtn).performClick();
        clickInPopup(R.id.closeRoomLayout);
        waitFor(audience::isFinishing);
        waitFor(() -> ApiHelper.post().queryAudioLiveRoom(new ReqBaseParamIDModel(roomId)).blockingFirst().getAudienceCount() == 0);
    }

    /** J33: a room made private is left out of the list and of the row of followed users' rooms. */
    @Test
    public void privateRoomNotListed() throws Exception {
        // Two owners each create a room and enter it, so both rooms are live before the first one
        // is switched to private.
        long[] rooms = new long[2];
        String[] owners = {otherUser("13900000203"), otherUser("13900000204")};
        for (int i = 0; i < 2; i++) {
            rooms[i] = otherRoom(owners[i], i == 0 ? "私密房" : "公开房");
            other(owners[i], "UserLiveBroadcastRoomTransactor.comeIn.command", new JSONObject().fluentPut("id", rooms[i]));
        }
        other(owners[0], "UserLiveBroadcastRoomTransactor.switchToPrivate.command", new JSONObject().fluentPut("id", rooms[0]));
        signIn("13900000205");
        // Following both owners means both rooms would appear in the followed users' row if
        // privacy were ignored.
        for (String owner : owners) {
            long id = ((JSONObject) other(owner, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
            ApiHelper.post().followUser(new ReqTargetUserId(id)).blockingFirst();
        }
        // listShowing returns only once the public room is shown, so the private room's absence is
        // checked against a loaded list.
        assertNull(find(listShowing("公开房"), "私密房"));
        List<ChatRoomFriendGameModel> friends = ApiHelper.post().chatRoomFriendGameListQuery().blockingFirst().getContent();
        // The followed users' row must hold exactly one room, the public one.
        assertEquals(1, friends.size());
        assertEquals(rooms[1], friends.get(0).getPlayingUserLiveBroadcastRoomId());
    }

    @Test
    public void chatInTheRoom() throws Exception {
        String owner = otherUser("13900000211");
        long roomId = otherRoom(owner, "聊天房");
        UserModel me = signIn("13900000212");
        AudienceActivity audience = enterFromList("聊天房");

        // Sending goes through a separate input screen; waiting for it to finish comes before the
        // message list is checked.
        audience.findViewById(R.id.input_btn).performClick();
        InputActivity input = nextActivity(InputActivity.class);
        ((EditText) input.findViewById(R.id.inputEDT)).setText("大家好");
        input.findViewById(R.id.sendBtn).performClick();
        waitFor(input::isFinishing);
        assertTrue(messages(audience), messages(audience).contains("大家好"));

        String ownerAccid = "lipo" + ((JSONObject) other(owner, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
        // The IM replacement holds one signed-in account, so the owner's member card is put in the
        // room's member cache as the member list would have put it.
        ChatRoomMember ownerMember = new ChatRoomMember();
        ownerMember.setRoomId(String.valueOf(roomId));
        ownerMember.setAccount(ownerAccid);
        ownerMember.setExtension(new HashMap<>(Collections.singletonMap("lipoName", "房主")));
        // Without the owner in the member cache, the message below would have no member card to
        // show its sender with.
        ChatRoomDataManager.getInstance().saveMember(ownerMember);
        // Sends a room text message as the owner's account, so it arrives like a message from
        // another member.
        ImServer.sendChatRoomTextMessage(String.valueOf(roomId), ownerAccid, "欢迎" + me.getNickname());
        waitFor(() -> messages(audience).contains("欢迎"));
    }

    @Test
    public void applyThenTakeTheInvitedSeatMuteAndStepDown() throws Exception {
        String owner = otherUser("13900000221");
        long roomId = otherRoom(owner, "麦序房");
        UserModel me = signIn("13900000222");
        AudienceActivity audience = enterFromList("麦序房");
        String rid = String.valueOf(roomId);
        String ownerAccid = "lipo" + ((JSONObject) other(owner, "UserView.queryMy.query", new JSONObject())).getLongValue("id");

        // Applying for the mic is expected to move the member state from 0 to 1.
        audience.findViewById(R.id.apply_mic_btn).performClick();
        waitFor(() -> ParseUtils.getInstance().parse(audience.enterChatRoomResultData.getMember().getExtension(), "state", -1) == 1);

        // A custom notification from the owner to this user; after the dialog it raises is
        // confirmed, the state is expected to reach 2 and the apply button to hide.
        ImServer.sendCustomNotification(ownerAccid, me.getYunxinAccount().getAccid(), "{\"roomid\":\"" + rid + "\",\"command\":12}");
        waitFor(() -> true);
        confirmDialog();
        waitFor(() -> ParseUtils.getInstance().parse(audience.enterChatRoomResultData.getMember().getExtension(), "state", -1) == 2);
        assertEquals(View.GONE, audience.findViewById(R.id.apply_mic_btn).getVisibility());

        // Records the current mute flag and waits for it to flip, so the check holds whichever
        // state the mic starts in.
        boolean muted = AVChatManager.getInstance().isMicrophoneMute();
        audience.findViewById(R.id.voice_btn).performClick();
        waitFor(() -> AVChatManager.getInstance().isMicrophoneMute() != muted);

        // A second notification from the owner is expected to return the state to 0.
        ImServer.sendCustomNotification(ownerAccid, me.getYunxinAccount().getAccid(), "{\"roomid\":\"" + rid + "\",\"command\":11}");
        waitFor(() -> ParseUtils.getInstance().parse(audience.enterChatRoomResultData.getMember().getExtension(), "state", -1) == 0);
        back(audience);
    }
}
