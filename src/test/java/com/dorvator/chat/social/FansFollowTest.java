/*
 * Follows a fan back and checks both lists. A second user follows me on the backend, and my fans
 * list must show them first with the plain follow label. Tapping that label must change it, and my
 * following list must then show them first with the mutual label. The labels are compared as exact
 * strings.
 */
package com.dorvator.chat.social;

import static com.dorvator.chat.social.SocialTestSupport.follow;
import static com.dorvator.chat.social.SocialTestSupport.next;
import static com.dorvator.chat.social.SocialTestSupport.other;
import static com.dorvator.chat.social.SocialTestSupport.signIn;
import static com.dorvator.chat.social.SocialTestSupport.texts;
import static com.dorvator.chat.social.SocialTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvator.chat.R;
import com.dorvator.chat.activity.mine.FansActivity;
import com.dorvator.chat.activity.mine.FollowActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: a new fan shows in my fans list; following back puts them in my following list as mutual. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FansFollowTest {

    @Test
    public void followAFanBack() throws Exception {
        UserModel me = signIn("13600000061");
        follow(other("13600000062", "粉丝甲"), me.getId());

        ARouterHelper.FansActivity(me.getId());
        FansActivity fans = next(FansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        // Waits for the fan's row, not just for any child, since the list can render before the
        // row is bound; the bar after the name means the row's first text must end with that name.
        waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).startsWith("粉丝甲|"));
        TextView button = list.getChildAt(0).findViewById(R.id.tv_follow);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        // The label change is the only sign that the follow request finished, so the following
        // list is opened only after it.
        waitFor(() -> !"关注".equals(button.getText().toString()));

        ARouterHelper.FollowActivity(me.getId());
        FollowActivity following = next(FollowActivity.class);
        RecyclerView list2 = following.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getChildCount() > 0);
        assertTrue(texts(list2.getChildAt(0)).startsWith("粉丝甲|"));
        // The label is read from the same tv_follow view, which now holds the mutual-follow text.
        assertEquals("互相关注", ((TextView) list2.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString());
    }
}
