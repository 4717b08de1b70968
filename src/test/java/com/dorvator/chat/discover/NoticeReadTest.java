/*
 * Checks the comment and like notices on the messages tab. A second backend user comments on and
 * praises a video of the signed-in user, which makes two unread notices. MainActivity, opened on
 * tab 2, must then show 1 on each notice tip and 4 on that tab's badge. Opening the comment list
 * and then the like list each lowers the server's unread count by one and the badge by one, and
 * hides that tip. unread() asks the server for the unread count directly, and shows() checks one
 * tip's visibility and text.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.JobTestSupport.find;
import static com.dorvator.chat.JobTestSupport.next;
import static com.dorvator.chat.JobTestSupport.signIn;
import static com.dorvator.chat.JobTestSupport.start;
import static com.dorvator.chat.JobTestSupport.started;
import static com.dorvator.chat.JobTestSupport.waitFor;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.main.CommonTabLayoutEx;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.activity.mine.NoticeCommentActivity;
import com.dorvator.chat.activity.mine.NoticePraiseActivity;
import com.dorvator.chat.commonlibs.activity.ARouterHelper;
import com.dorvator.chat.commonlibs.model.params.ReqCommentNoticeParams;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J21: the messages tab counts comment and like notices and opens their lists; opening each list marks its notices read. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NoticeReadTest {

    @Test
    public void listsAndMarksRead() throws Exception {
        signIn("13700000062");
        // The video is created through the backend session of the same mobile the app signed in
        // with, so it belongs to the app's user and notices about it go to that user.
        Number video = (Number) TestBackend.call(TestBackend.session("13700000062"), "UserMediaTransactor.create.command",
                new JSONObject().fluentPut("description", "日落").fluentPut("resourceUri", "http://127.0.0.1/n.mp4"));
        String fan = TestBackend.session("13700000063");
        // A known nickname is given to the second user so the like list can later be matched by
        // "路人丙".
        TestBackend.call(fan, "UserTransactor.editBaseInfo.command", new JSONObject().fluentPut("nickname", "路人丙").fluentPut("gender", "Male"));
        TestBackend.call(fan, "UserCommentInteractionTransactor.submitComment.command", new JSONObject()
                .fluentPut("associatedBizId", video).fluentPut("content", new JSONObject().fluentPut("text", "拍得好")));
        TestBackend.call(fan, "UserMediaPraiseTransactor.praise.command", new JSONObject().fluentPut("targetUserMediaId", video));
        // One comment plus one praise gives the expected 2 unread notices before any screen is
        // opened.
        waitFor(() -> unread() == 2);

        // Routes to MainActivity on tab 2; started() collects the intent this produces so start()
        // can build the activity from it.
        ARouterHelper.MainActivity(2);
        MainActivity main = start(MainActivity.class, started(MainActivity.class));
        TextView badge = ((CommonTabLayoutEx) main.findViewById(R.id.main_tab_layout)).getMsgView(2);
        // The badge starts at 4 while the two tips show 1 each, so the badge covers more than
        // these two notices; it is expected to step 4 -> 3 -> 2 as each list is read.
        waitFor(() -> shows(main, R.id.commentMsgTip, "1") && shows(main, R.id.praiseMsgTip, "1") && "4".contentEquals(badge.getText()));

        main.findViewById(R.id.commentNotice).performClick();
        NoticeCommentActivity comments = next(NoticeCommentActivity.class);
        // Seeing the comment text proves the list loaded, and unread going 2 -> 1 proves that
        // opening it marked the comment read on the server.
        waitFor(() -> find(comments.getWindow().getDecorView(), "拍得好") != null && unread() == 1);
        comments.finish();
        // Back on the main screen the comment tip must be hidden and the badge down from 4 to 3.
        waitFor(() -> !main.findViewById(R.id.commentMsgTip).isShown() && "3".contentEquals(badge.getText()));

        main.findViewById(R.id.praiseNotice).performClick();
        NoticePraiseActivity likes = next(NoticePraiseActivity.class);
        // Opening the like list marks the praise read, taking unread from 1 to 0.
        waitFor(() -> find(likes.getWindow().getDecorView(), "路人丙") != null && unread() == 0);
        likes.finish();
        waitFor(() -> !main.findViewById(R.id.praiseMsgTip).isShown() && "2".contentEquals(badge.getText()));
    }

    private static boolean shows(MainActivity main, int id, String count) {
        TextView tip = main.findViewById(id);
        // False when the id has no view, when the view is not shown, or when its text differs from
        // the expected count.
        return tip != null && tip.isShown() && count.contentEquals(tip.getText());
    }

    private static int unread() {
        // Blocks on the first emission and counts unread notices over the five listed kinds.
        return ApiHelper.post().requestNoticeUnReadNum(new ReqCommentNoticeParams(
                Arrays.asList("Comment", "Reply", "At", "VideoThumb", "CommentThumb"))).blockingFirst();
    }
}
