/*
 * Hosts VideoShowFragment in a plain AppCompatActivity and checks the feed against a local
 * backend. Users are made and videos published first, then the feed is shown. ShadowMediaPlayer
 * stands in for playback, and the main looper's clock is moved forward by hand to move the play
 * position. The tests cover the guest feed and its login prompt, and that watch stats are not sent
 * after a short time away. They also cover like, follow, comment and reply for a signed-in viewer.
 */
package com.dorvator.chat.video;

import static com.dorvator.chat.video.VideoTestSupport.loginApp;
import static com.dorvator.chat.video.VideoTestSupport.publish;
import static com.dorvator.chat.video.VideoTestSupport.session;
import static com.dorvator.chat.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.activity.login.LoginMobileActivity;
import com.dorvator.chat.commonlibs.model.chatroom.ReqBaseParamIDModel;
import com.dorvator.chat.commonlibs.model.params.ReqVideoCommentNumParams;
import com.dorvator.chat.commonlibs.model.user.ReqUserModel;
import com.dorvator.chat.commonlibs.model.video.VideoCommentModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;
import com.dorvator.chat.fragment.main.VideoShowFragment;
import com.dorvator.chat.view.AlivcVideoPlayView;
import com.dorvator.chat.view.dialog.CommentFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

/** The home feed (VideoShowFragment): the tourist list, and for a signed-in user the push queue, like, follow and comment. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoFeedTest {

    @Test
    public void touristGetsTheTouristListAndLoginOnLike() throws Exception {
        String author = session("13700000041", "作者辛");
        publish(author, "给游客看的");
        // Every source the player opens reports 3000 ms of media, so the wait for a 3000 duration
        // shows the player was prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // No loginApp call comes before this, so the feed loads as a tourist.
        VideoShowFragment feed = showFeed();
        AlivcVideoPlayView play = feed.getView().findViewById(R.id.video_show);
        waitFor(() -> play.getCurrentVideoData() != null && play.findViewById(R.id.heart_button) != null);
        // the page plays: the player is prepared and its position moves on
        waitFor(() -> play.getDuration() == 3000);
        // Moving the looper clock by one second gives playback time to advance, so the position
        // read next is above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(play.getCurrentPosition() > 0);
        play.findViewById(R.id.heart_button).performClick();
        // A tourist's like starts the phone login screen and does not send a like.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Builds a throwaway host activity and puts the feed into it.
     */
    private static VideoShowFragment showFeed() {
        return showFeed(Robolectric.buildActivity(AppCompatActivity.class).setup());
    }

    private static VideoShowFragment showFeed(ActivityController<AppCompatActivity> page) {
        VideoShowFragment feed = new VideoShowFragment();
        // The fragment is marked visible to the user before it is added, because no pager does
        // this when the fragment is added alone.
        feed.setUserVisibleHint(true);
        // commitNow adds the fragment at once, so the caller can read getView() as soon as this
        // returns.
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        return feed;
    }

    @Test
    public void watchStatsAreNotReportedAfterAFewSecondsAway() throws Exception {
        publish(session("13700000042", "作者壬"), "统计用");
        session("13700000043", "观众癸");
        loginApp("13700000043");
        // Collects every behaviour-record command that reaches the backend from now on, and this
        // list is checked at the end.
        List<JSONObject> reports = TestBackend.record("UserClientBehaviourTransactor.addBehaviourRecord.command");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<AppCompatActivity> page = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AlivcVideoPlayView play = showFeed(page).getView().findViewById(R.id.video_show);
        waitFor(() -> play.getDuration() == 3000);
        // One second of play counts as watch time that could be reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // away for a few seconds: the watch time waits for the half-hour report interval
        page.pause().stop();
        Thread.sleep(2100);
        page.start().resume();
        Thread.sleep(1000); // a report would go out on an IO thread
        // No report must have gone out: a short absence keeps the watch time held for the
        // half-hour interval.
        assertTrue(reports.isEmpty());
    }

    @Test
    public void watchLikeFollowAndComment() throws Exception {
        String author = session("13700000001", "作者甲");
        // Two videos are published, so the feed list waits for at least two entries.
        publish(author, "第一条 #旅行");
        publish(author, "第二条");
        session("13700000002", "观众乙");
        loginApp("13700000002");

        VideoShowFragment feed = showFeed();
        AlivcVideoPlayView play = feed.getView().findViewById(R.id.video_show);
        waitFor(() -> play.adapter.getDataList().size() >= 2 && play.getCurrentVideoData() != null
                && play.findViewById(R.id.heart_button) != null);
        VideoShowModel current = play.getCurrentVideoData();
        // The author's nickname shows with an @ prefix.
        assertEquals("@作者甲", ((TextView) play.findViewById(R.id.tv_user_nick_name)).getText().toString());

        // like by the heart button
        play.findViewById(R.id.heart_button).performClick();
        // The like is checked on the backend, where the video's praise status becomes Yes.
        waitFor(() -> "Yes".equals(ApiHelper.post().getVideoModelById(new ReqBaseParamIDModel(current.getId())).blockingFirst().getvPraiseStatus()));

        // follow the author
        play.findViewById(R.id.user_follow).performClick();
        // The follow is checked on the author's record, where the viewer's favor snapshot shows
        // attention.
        waitFor(() -> ApiHelper.post().queryUser(new ReqUserModel(current.getUserId())).blockingFirst().getUserFavorSnapshot().isAttention());

        // comment: the sheet, then the input dialog
        play.findViewById(R.id.comment_ll).performClick();
        // The comment sheet is found in the child fragment manager under VideoShowFragment.TAG.
        waitFor(() -> feed.getChildFragmentManager().findFragmentByTag(VideoShowFragment.TAG) != null);
        CommentFragmentDialog sheet = (CommentFragmentDialog) feed.getChildFragmentManager().findFragmentByTag(VideoShowFragment.TAG);
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().findViewById(R.id.tvComment) != null);
        sheet.getDialog().findViewById(R.id.tvComment).performClick();
        // Tapping the comment prompt opens a separate input dialog, which is the newest dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etCommentInput)).setText("拍得真好");
        input.findViewById(R.id.tvCommentSend).performClick();
        // The input dialog closes once the comment has been sent.
        waitFor(() -> !input.isShowing());
        assertEquals(1L, (long) ApiHelper.post().getVideoCommentNum(new ReqVideoCommentNumParams(String.valueOf(current.getId()))).blockingFirst());
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recyclerView);
        assertEquals("拍得真好", ((VideoCommentModel) ((BaseQuickAdapter) comments.getAdapter()).getData().get(0)).getContent().getText());
        // The sheet's count and the count under the video both become 1.
        assertEquals("1", ((TextView) sheet.getDialog().findViewById(R.id.tvCommentNum)).getText().toString());
        assertEquals("1", ((TextView) play.findViewById(R.id.comment_number)).getText().toString());

        // reply to that comment
        waitFor(() -> comments.findViewHolderForAdapterPosition(0) != null);
        // Tapping a comment's text puts the input into reply mode for that comment.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent).performClick();
        // The hint names the commenter, who is the viewer here, after the reply prefix.
        assertEquals("回复观众乙", ((EditText) input.findViewById(R.id.etCommentInput)).getHint().toString());
        ((EditText) input.findViewById(R.id.etCommentInput)).setText("谢谢");
        Thread.sleep(700); // past the send button's 600 ms double-click guard
        input.findViewById(R.id.tvCommentSend).performClick();
        waitFor(() -> !input.isShowing());
        VideoCommentModel first = (VideoCommentModel) ((BaseQuickAdapter) comments.getAdapter()).getData().get(0);
        assertEquals("谢谢", first.getReplyPageList().get(0).getContent().getText());
        // The sheet count becomes 2 after the reply, so it counts replies as well as top-level
        // comments.
        assertEquals("2", ((TextView) sheet.getDialog().findViewById(R.id.tvCommentNum)).getText().toString());

        // a second reply; the row is bound again, as scrolling does, and its replies collapse
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent).performClick();
        ((EditText) input.findViewById(R.id.etCommentInput)).setText("再谢");
        Thread.sleep(700);
        input.findViewById(R.id.tvCommentSend).performClick();
        waitFor(() -> !input.isShowing() && first.getReplyPageList().size() == 2);
        // Binding row 0 again works like scrolling it back into view.
        comments.getAdapter().notifyItemChanged(0);
        // The rebound holder is read only after layout has run.
        waitFor(() -> !comments.isLayoutRequested() && comments.findViewHolderForAdapterPosition(0) != null);
        TextView more = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMore);
        // With two replies the row offers collapse, the 收起评论 text.
        assertEquals("收起评论", more.getText().toString());
        more.performClick();
        // Collapsing changes only the view: the model still holds both replies.
        assertEquals(2, first.getReplyPageList().size());
    }
}
