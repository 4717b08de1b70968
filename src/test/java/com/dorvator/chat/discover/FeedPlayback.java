package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.R;
import com.dorvator.chat.fragment.main.VideoShowFragment;
import com.dorvator.chat.view.AlivcVideoPlayView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The home feed playing one 60 s video published by another user. */
final class FeedPlayback {
    private FeedPlayback() {
    }

    /** Publishes a video as author, then shows the feed (the app must be signed in) until it plays. */
    static VideoShowFragment play(String author, String url) throws Exception {
        // The video belongs to author, not the signed-in user, so the feed shows another user's
        // video.
        TestBackend.call(TestBackend.session(author), "UserMediaTransactor.create.command",
                new JSONObject().fluentPut("description", "风景").fluentPut("resourceUri", url));
        // Robolectric's media player needs media info for a source to prepare it: 60000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoShowFragment feed = new VideoShowFragment();
        feed.setUserVisibleHint(true);
        // commitNow, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        AlivcVideoPlayView video = feed.getView().findViewById(R.id.video_show);
        // A duration of 60000 shows the player has prepared this source.
        waitFor(() -> video.getDuration() == 60000);
        return feed;
    }
}
