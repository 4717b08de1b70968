/*
 * Publishes two works by one user and has a second user like the first, then signs that second
 * user into the app. The test searches for the author by roomNo and opens the profile from the
 * results. It opens another profile and follows that user, checking that the first profile's
 * follow button does not change. It then plays a work from the author's grid in the user video
 * player.
 */
package com.dorvator.chat.video;

import static com.dorvator.chat.video.VideoTestSupport.call;
import static com.dorvator.chat.video.VideoTestSupport.findText;
import static com.dorvator.chat.video.VideoTestSupport.loginApp;
import static com.dorvator.chat.video.VideoTestSupport.nextActivity;
import static com.dorvator.chat.video.VideoTestSupport.publish;
import static com.dorvator.chat.video.VideoTestSupport.session;
import static com.dorvator.chat.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.main.QueryUserActivity;
import com.dorvator.chat.activity.mine.UserDetailActivity;
import com.dorvator.chat.activity.play.VideoShowFromUserActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;
import com.dorvator.chat.commonlibs.view.titleview.SDTitleLayout;
import com.dorvator.chat.fragment.me.UserHomeVideoFragment;
import com.dorvator.chat.view.AlivcVideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search a user by ID, open the profile page (with the likes their works got), play the works from the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoProfileTest {

    @Test
    public void searchUserOpenProfileAndPlayWorks() throws Exception {
        String author = session("13700000011", "作者丙");
        // publish returns the new work's ID, and that ID is used in the praise command below.
        long first = publish(author, "丙的第一条");
        publish(author, "丙的第二条");
        // The author's own profile supplies the roomNo to search for and the user ID to compare
        // with.
        JSONObject me = (JSONObject) call(author, "UserView.queryMy.query", "{}");
        // The praise comes from a second session, not the one signed into the app, so the profile
        // should show one like.
        call(session("13700000012", "观众丁"), "UserMediaPraiseTransactor.praise.command", "{\"targetUserMediaId\":" + first + "}");
        loginApp("13700000012");

        QueryUserActivity search = Robolectric.buildActivity(QueryUserActivity.class).setup().get();
        SDTitleLayout title = search.findViewById(R.id.title_layout);
        // The search text is the author's roomNo, typed into the title bar's input.
        title.getEdtTitle().setText(me.getString("roomNo"));
        findText(title, "搜索").performClick();
        RecyclerView results = search.findViewById(R.id.search_rv);
        waitFor(() -> results.getAdapter().getItemCount() > 0 && results.findViewHolderForAdapterPosition(0) != null);
        // The search term is saved in the local search history.
        assertTrue(SPUtils.getInstance().getString(QueryUserActivity.SEARCH_HISTORY).contains(me.getString("roomNo")));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        UserDetailActivity profile = nextActivity(UserDetailActivity.class);
        // The profile page is opened with the author's user ID in its userId extra.
        assertEquals(me.getLongValue("id"), profile.getIntent().getLongExtra("userId", 0));
        // The like count shows 1, from the single praise above.
        waitFor(() -> "1".contentEquals(((TextView) profile.findViewById(R.id.tv_praise_num)).getText()));
        // following another user from a second profile page leaves this page's follow state alone
        String otherSession = session("13700000013", "路人戊");
        ARouterHelper.UserDetailActivity(((JSONObject) call(otherSession, "UserView.queryMy.query", "{}")).getLongValue("id"));
        UserDetailActivity other = nextActivity(UserDetailActivity.class);
        // The bottom menu becomes visible once this second profile has loaded, and only then does
        // the test read the follow button.
        waitFor(() -> other.findViewById(R.id.llBottomMenu).getVisibility() == View.VISIBLE); // profile loaded
        assertEquals("关注", ((TextView) other.findViewById(R.id.tvFollow)).getText().toString());
        other.findViewById(R.id.llFollow).performClick();
        waitFor(() -> "已关注".contentEquals(((TextView) other.findViewById(R.id.tvFollow)).getText()));
        // After the second page has switched to followed, the first page's follow button still
        // reads 关注.
        assertEquals("关注", ((TextView) profile.findViewById(R.id.tvFollow)).getText().toString());
        // A one-element array lets the wait lambda below hand the found grid back to the test.
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                // The grid lives in the UserHomeVideoFragment, which is found among the page's
                // fragments once its view exists.
                if (f instanceof UserHomeVideoFragment && f.getView() != null) grid[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return grid[0] != null && ((BaseQuickAdapter) grid[0].getAdapter()).getData().size() == 2
                    && grid[0].findViewHolderForAdapterPosition(1) != null;
        });
        // The second item in the grid is tapped.
        grid[0].findViewHolderForAdapterPosition(1).itemView.performClick();

        VideoShowFromUserActivity player = nextActivity(VideoShowFromUserActivity.class);
        AlivcVideoPlayView play = player.findViewById(R.id.video_show);
        waitFor(() -> play.getCurrentVideoData() != null);
        // The player gets both of the author's works, not just the tapped one.
        assertEquals(2, play.adapter.getDataList().size());
        // Grid position 1 plays the first work published, so the grid lists the newer work first.
        assertEquals("丙的第一条", play.getCurrentVideoData().getDescription());
    }
}
