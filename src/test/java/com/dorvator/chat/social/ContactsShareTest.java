/*
 * Two tests of the contact picker. One taps the contacts entry on the messages tab and checks the
 * extra that marks where the picker was opened from. The other opens the picker from a chat room
 * with a room card, picks the only followed friend and confirms. It then reads the IM
 * recent-contact record to check that a room-share attachment was sent. Both must call signIn
 * first, since it starts the local backend and the app's IM login that the later steps rely on.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.social.SocialTestSupport.confirm;
import static com.dorvator.chat.social.SocialTestSupport.follow;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.started;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.user;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.attachment.RoomShareAttachment;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J26: the messages tab opens the contact list; pick a friend from it and share a chat room to them as a private message. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContactsShareTest {

    @Test
    public void messagesTabOpensTheContactList() throws Exception {
        signIn("13600000043");
        ARouterHelper.MainActivity(2);
        MainActivity main = next(MainActivity.class);
        // Polled rather than read once, since the entry can appear only after queued looper tasks
        // have run.
        waitFor(() -> main.findViewById(R.id.friendsContact) != null);
        main.findViewById(R.id.friendsContact).performClick();
        // started removes the next recorded intent, so this fails if some other activity was
        // started between the click and this check.
        assertEquals(FriendsContactActivity.FROM_MODULE_FRIENDS_CONTACT, started(FriendsContactActivity.class).getStringExtra("fromModule"));
    }

    @Test
    public void shareARoomToAFriend() throws Exception {
        UserModel me = signIn("13600000041");
        String b = other("13600000042", "小丽");
        JSONObject bUser = user(b);
        follow(b, me.getId());
        ApiHelper.post().followUser(new ReqTargetUserId(bUser.getLongValue("id"))).blockingFirst();

        RoomShareAttachment room = new RoomShareAttachment();
        room.setId(7);
        room.setNickName("我的");
        ARouterHelper.FriendsContactActivity(FriendsContactActivity.FROM_MODULE_CHAT_ROOM, room);
        FriendsContactActivity contacts = next(FriendsContactActivity.class);
        // the header list is attached only once the contacts have loaded (the loading layout hides the list until then)
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the lambda keeps the found view for after the wait; the one-slot
        // array is needed because a lambda may only capture effectively final locals. Exactly one
        // row is expected, as only one friend was set up.
        waitFor(() -> (list[0] = contacts.findViewById(R.id.recyclerViewHeader)) != null && list[0].getChildCount() == 1);
        RecyclerView friends = list[0];
        assertTrue(texts(friends).contains("小丽"));
        friends.getChildAt(0).performClick();
        // Waits for the share prompt naming the friend and presses its positive button, which
        // sends the card and closes the picker.
        confirm("分享给小丽");
        waitFor(contacts::isFinishing);

        // The recent-contact record is looked up by the friend's IM account id from the backend
        // profile, as a P2P session.
        RecentContact recent = NIMClient.getService(MsgService.class)
                .queryRecentContact(bUser.getJSONObject("yunxinAccount").getString("accid"), SessionTypeEnum.P2P);
        assertTrue(recent.getAttachment() instanceof RoomShareAttachment);
    }
}
