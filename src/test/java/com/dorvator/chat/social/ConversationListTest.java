/*
 * Checks the messages tab end to end. After a followed user sends one IM text, a FriendsFragment
 * hosted in a bare activity must show one conversation row with the sender's name, the text and an
 * unread count. Tapping the row must open the private chat showing that text, and the system icon
 * must open a chat screen titled with the notices label. The conversation list is a fragment
 * nested in FriendsFragment, so it is found by scanning the host's fragment manager.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.social.SocialTestSupport.follow;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.user;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.fragment.main.FriendsFragment;
import com.dorvator.chat.im.recent.RecentContactsFragment;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;
import com.netease.nimlib.sdk.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J22: the messages tab lists recent conversations with unread counts and opens a chat; the system icon opens the notices. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConversationListTest {

    @Test
    public void recentContactsShowUnreadAndOpenTheChat() throws Exception {
        UserModel me = signIn("13600000001");
        String b = other("13600000002", "小红");
        JSONObject bUser = user(b);
        follow(b, me.getId());
        ImServer.sendTextMessage(bUser.getJSONObject("yunxinAccount").getString("accid"), me.getYunxinAccount().getAccid(), "你好呀");

        // A plain AppCompatActivity is enough to host the fragment; commitNow attaches it
        // synchronously, so its view exists on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FriendsFragment friends = new FriendsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        RecentContactsFragment[] recent = new RecentContactsFragment[1];
        // Polls because the nested fragment and its view are created on later looper passes; if
        // several match, the last one found is kept.
        waitFor(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof RecentContactsFragment && f.getView() != null) {
                    recent[0] = (RecentContactsFragment) f;
                }
            }
            return recent[0] != null;
        });
        RecyclerView list = recent[0].getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        String row = texts(list.getChildAt(0));
        // texts ends every TextView's text with a bar, so the name followed by a bar matches a
        // view whose text ends with the name, and "1|" matches a view whose text ends in 1, such
        // as an unread count of one.
        assertTrue(row, row.contains("小红|") && row.contains("你好呀") && row.contains("1|"));

        list.getChildAt(0).findViewById(R.id.rootView).performClick();
        P2PMessageActivity chat = next(P2PMessageActivity.class);
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("你好呀"));

        // next has already consumed the chat's intent, so the next call sees only the screen
        // started by the system icon.
        friends.getView().findViewById(R.id.systemMessageImg).performClick();
        P2PMessageActivity notices = next(P2PMessageActivity.class);
        assertTrue(texts(notices.getWindow().getDecorView()).contains("系统消息"));
    }
}
