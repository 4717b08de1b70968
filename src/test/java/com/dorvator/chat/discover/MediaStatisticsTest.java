/*
 * Checks that play time gathered while a feed video plays is sent to the backend.
 * FeedPlayback.play shows another user's video, and the test keeps the id of the video in the
 * player view. The main looper's clock is then pushed forward one minute at a time until 31
 * minutes have passed. The first recorded add command must carry a row for that video with a
 * positive total play time.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.view.AlivcVideoPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** J60: play time recorded while the feed plays is reported every 30 minutes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaStatisticsTest {

    @Test
    public void playTimeIsReported() throws Exception {
        signIn("13700000071");
        List<JSONObject> reports = TestBackend.record("UserMediaBehaviourTransactor.add.command");
        AlivcVideoPlayView video = FeedPlayback.play("13700000070", "http://127.0.0.1/stats.mp4")
                .getView().findViewById(R.id.video_show);
        long id = video.getCurrentVideoId();
        // Thirty-one one-minute steps take the looper clock to 31 minutes, one past the 30-minute
        // period, so a report due exactly at 30 minutes has already run.
        for (int i = 0; i < 31; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        waitFor(() -> !reports.isEmpty());
        // A report carries its rows in a "list" array; only the first row of the first report is
        // checked.
        JSONObject row = reports.get(0).getJSONArray("list").getJSONObject(0);
        assertEquals(id, row.getLongValue("targetUserMediaId"));
        assertTrue(row.getLongValue("totalPlayTime") > 0);
    }
}
