/*
 * Signs in, clears the coin status and plays a 60 s feed video by another user. It waits until
 * GoldenConfig reports an active status and a 15 s count, then polls the activity host's coin
 * endpoint until the balance is positive.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.model.golden.GoldenStatusData;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.view.golden.GoldenConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J56: watching the feed fills the coin badge; the first 15 s target earns coins on the activity host. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GoldenCoinTest {

    @Test
    public void watchingEarnsCoins() throws Exception {
        signIn("13700000069");
        // Cleared so status left over from an earlier test does not satisfy the wait below.
        GoldenConfig.getInstance().clearStatus();
        FeedPlayback.play("13700000068", "http://127.0.0.1/golden.mp4");
        waitFor(() -> GoldenConfig.getInstance().getStatus(true) && GoldenConfig.getInstance().calcSeconds().seconds == 15);
        waitFor(() -> {
            // Each pass moves the main looper's clock 500 ms ahead, so timed work runs without
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return coins() > 0;
        });
    }

    private static int coins() {
        // Uses the separate activity-host client; "HB001" is passed as it stands.
        Object my = RetrofitExt.getInstanceActivity().create(ApiPOSTService.class)
                .goldenActivityStatus(new GoldenStatusData("HB001")).blockingFirst();
        // getIntValue gives 0 when goldCoin is absent, so the wait continues.
        return ((JSONObject) my).getIntValue("goldCoin");
    }
}
