/*
 * Checks that the main screen renews a stale heart-beat token. A stale token is rejected with
 * reply "-1", and after that a beat is answered "ok" for the signed-in user. The computation
 * scheduler is replaced by a TestScheduler, so the 10 s beat period only passes when the test
 * advances it, and the @After hook restores the real schedulers. Beats are read from the backend's
 * recording of the online command, and first() looks up the earliest match by key and value.
 */
package com.dorvator.chat.discover;

import static com.dorvator.chat.discover.DiscoverTestSupport.signIn;
import static com.dorvator.chat.discover.DiscoverTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.TestBackend;
import com.dorvator.chat.activity.main.MainActivity;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J58: the main screen beats every 10 s; a stale token ("-1") is replaced and the next beat is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HeartBeatTest {

    @After
    public void realClock() {
        // Drops the scheduler handler installed by the test, so later tests do not run their
        // computation work on a clock that never moves.
        RxJavaPlugins.reset();
    }

    @Test
    public void staleTokenIsRefreshed() throws Exception {
        UserModel me = signIn("13700000066");
        SPUtils.getInstance().put("KEY_HEART_BEAT_TOKEN", "stale");
        // Sets HeartBeatBiz's static field inst to null by reflection before the activity starts,
        // so this run does not reuse an object left by an earlier test.
        Field inst = HeartBeatBiz.class.getDeclaredField("inst");
        inst.setAccessible(true);
        inst.set(null, null);
        List<JSONObject> beats = TestBackend.record("UserTransactor.online.command");
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets this one TestScheduler, so beats
        // scheduled on it wait until the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs only the actions already due at virtual time zero, which is where the first beat
        // can fire without advancing the clock.
        clock.triggerActions();
        // MainActivities left by earlier tests beat too (real clock), through the same HeartBeatBiz
        waitFor(() -> first(beats, "token", "stale") != null);
        assertEquals("-1", first(beats, "token", "stale").getString("reply"));

        // Each poll moves the virtual clock on by one 10 s beat period, so the loop keeps
        // producing beats until one comes back "ok" or waitFor times out.
        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return first(beats, "reply", "ok") != null;
        });
        JSONObject ok = first(beats, "reply", "ok");
        assertNotEquals("stale", SPUtils.getInstance().getString("KEY_HEART_BEAT_TOKEN"));
        assertEquals("User", ok.getString("flag"));
        assertEquals(me.getId(), ok.getLongValue("id"));
    }

    private static JSONObject first(List<JSONObject> beats, String key, String value) {
        // Scans a copy, so recordings appended while the loop runs cannot disturb it; the earliest
        // recorded match wins and null means none yet.
        for (JSONObject b : new ArrayList<>(beats)) {
            if (value.equals(b.getString(key))) return b;
        }
        return null;
    }
}
