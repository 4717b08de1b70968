/*
 * A host shares the room with a friend through the in-app contact picker. The friend's recent P2P
 * contact must then hold a RoomShareAttachment whose id is the room's. Next, the external share
 * option is chosen, and the test waits for an alert whose positive button offers to install the
 * missing app. Two R classes are in play here: the room's views use the fully qualified
 * imentertainment R, and the contact list uses the imported app R.
 */
package com.dorvator.chat.imentertainment.activity.chatroom;

import static com.dorvator.chat.imentertainment.RoomTestSupport.clickInPopup;
import static com.dorvator.chat.imentertainment.RoomTestSupport.confirmDialog;
import static com.dorvator.chat.imentertainment.RoomTestSupport.nextActivity;
import static com.dorvator.chat.imentertainment.RoomTestSupport.other;
import static com.dorvator.chat.imentertainment.RoomTestSupport.otherUser;
import static com.dorvator.chat.imentertainment.RoomTestSupport.waitFor;
import static com.dorvator.chat.imentertainment.activity.chatroom.GamesTestSupport.hostRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imentertainment.RoomTestSupport;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J47: the host invites a friend to the room (a room card in a private message) and tries to share outside (WeChat is not installed). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = RoomTestSupport.RoomApp.class)
public class RoomShareTest {

    @After
    public void tearDown() throws Exception {
        GamesTestSupport.leaveRoom();
    }

    @Test
    public void inviteFriendAndShareOutside() throws Exception {
        LiveActivity live = hostRoom("13900000261");
        String friend = otherUser("13900000262");
        JSONObject friendUser = (JSONObject) other(friend, "UserView.queryMy.query", new JSONObject());
        // The follow goes both ways: the friend follows the host by backend command, and the host
        // follows the friend through ApiHelper. Both are in place before the picker opens.
        other(friend, "UserFavorTransactor.attention.command", new JSONObject().fluentPut("targetUserId", live.userXinYue.getId()));
        ApiHelper.post().followUser(new ReqTargetUserId(friendUser.getLongValue("id"))).blockingFirst();

        live.findViewById(com.dorvator.chat.imentertainment.R.id.share_btn).performClick();
        clickInPopup(com.dorvator.chat.imentertainment.R.id.share_37chat);
        FriendsContactActivity contacts = nextActivity(FriendsContactActivity.class);
        // A one-element array lets the lambda store the found RecyclerView, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] friends = new RecyclerView[1];
        // The header list must hold exactly one child, the single friend, before that child is
        // tapped.
        waitFor(() -> (friends[0] = contacts.findViewById(R.id.recyclerViewHeader)) != null && friends[0].getChildCount() == 1);
        friends[0].getChildAt(0).performClick();
        // The share is confirmed in the dialog, and the contact screen must then finish.
        confirmDialog();
        waitFor(contacts::isFinishing);
        // The recent contact is looked up by the friend's accid from its yunxinAccount object, as
        // a P2P session.
        RecentContact recent = NIMClient.getService(MsgService.class)
                .queryRecentContact(friendUser.getJSONObject("yunxinAccount").getString("accid"), SessionTypeEnum.P2P);
        assertTrue(recent.getAttachment() instanceof RoomShareAttachment);
        assertEquals(live.audioLiveRoomId, ((RoomShareAttachment) recent.getAttachment()).getId());

        live.findViewById(com.dorvator.chat.imentertainment.R.id.share_btn).performClick();
        clickInPopup(com.dorvator.chat.imentertainment.R.id.share_weixin_friend);
        // getLatestDialog may be null or some other dialog. The instanceof check fails on null, so
        // the later casts and calls run only on a showing AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().equals("去安装"));
    }
}
