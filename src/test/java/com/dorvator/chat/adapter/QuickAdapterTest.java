/*
 * Exercises the app's shared list adapter in two screens. In the sectioned contacts list, a tap on
 * a row and a tap on the row's send button open different activities. In the paged blacklist,
 * reaching the end loads the next page, a failed page shows a retry row, and the retry fetches the
 * same page. One followed friend and 21 blocked users are created first, so the blacklist spans
 * two pages.
 */
package com.dorvator.chat.adapter;

import static com.dorvator.chat.JobTestSupport.clickRow;
import static com.dorvator.chat.JobTestSupport.find;
import static com.dorvator.chat.JobTestSupport.id;
import static com.dorvator.chat.JobTestSupport.layout;
import static com.dorvator.chat.JobTestSupport.next;
import static com.dorvator.chat.JobTestSupport.other;
import static com.dorvator.chat.JobTestSupport.row;
import static com.dorvator.chat.JobTestSupport.signIn;
import static com.dorvator.chat.JobTestSupport.started;
import static com.dorvator.chat.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.contact.FriendsContactActivity;
import com.dorvator.chat.activity.mine.UserDetailActivity;
import com.dorvator.chat.activity.setting.BlackListActivity;
import com.dorvator.chat.adapter.setting.BlackListAdapter;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.ReqTargetUserId;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The BaseRecyclerViewAdapterHelper replacement in the app's lists: item click, child click (addOnClickListener), load more. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    @Test
    public void itemAndChildClicksAndLoadMore() throws Exception {
        signIn("13700000141");
        long friend = id(other("13700000142", "好友丙"));
        // Following the friend is what puts them into the contacts list.
        ApiHelper.post().followUser(new ReqTargetUserId(friend)).blockingFirst();
        // With 20 users per page, 21 blocked users give a full first page and a second page
        // holding one; this yields the later counts of 20 and then 21.
        for (int i = 0; i < 21; i++) {
            // The two-digit format gives numbers 13700000200 to 13700000220, keeping each blocked
            // user distinct.
            long blocked = id(other(String.format("137000002%02d", i), "拉黑" + i));
            // Each user added through foreverKickMember is later listed in the blacklist.
            ApiHelper.post().foreverKickMember(new ReqTargetUserId(blocked)).blockingFirst();
        }

        // Contacts (sectioned adapter): a tap on the row opens the profile, the row's send button the chat.
        ARouterHelper.FriendsContactActivity(FriendsContactActivity.FROM_MODULE_FRIENDS_CONTACT);
        FriendsContactActivity contacts = next(FriendsContactActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // A layout pass is forced on each poll so that rows exist to be searched.
            layout(list);
            return find(list, "好友丙") != null;
        });
        clickRow(list, "好友丙");
        // The profile screen receives the friend's id as the userId extra.
        assertEquals(friend, started(UserDetailActivity.class).getLongExtra("userId", 0));
        row(list, "好友丙").findViewById(R.id.sendMessageBtn).performClick();
        started(P2PMessageActivity.class);

        // Blacklist: 20 a page; scrolling to the end asks for the next page.
        ARouterHelper.BlackListActivity();
        BlackListActivity blacklist = next(BlackListActivity.class);
        RecyclerView rows = blacklist.findViewById(R.id.recyclerView);
        BlackListAdapter adapter = (BlackListAdapter) rows.getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        // Exactly one full page is loaded at first.
        assertEquals(20, adapter.getData().size());
        // A failed page offers a retry, which asks for the same page again.
        Runnable restore = TestBackend.fail("UserBlackListView.queryMyAll.query");
        // Scrolling to the last item is what triggers the next page request.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> {
            layout(rows);
            return find(rows, "加载失败，点击重试") != null;
        });
        restore.run();
        find(rows, "加载失败，点击重试").performClick();
        waitFor(() -> {
            layout(rows);
            // 21 items means the retried second page was appended, and the 没有更多了 row shows no
            // pages remain.
            return adapter.getData().size() == 21 && find(rows, "没有更多了") != null;
        });
    }
}
