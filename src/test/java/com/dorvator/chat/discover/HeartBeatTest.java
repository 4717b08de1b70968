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
        RxJavaPlugins.reset();
    }

    @Test
    public void staleTokenIsRefreshed() throws Exception {
        UserModel me = signIn("13700000066");
        SPUtils.getInstance().put("KEY_HEART_BEAT_TOKEN", "stale");
        Field inst = HeartBeatBiz.class.getDeclaredField("inst");
        inst.setAccessible(true);
        inst.set(null, null);
        List<JSONObject> beats = TestBackend.record("UserTransactor.online.command");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);

        Robolectric.buildActivity(MainActivity.class).setup();
        clock.triggerActions();
        waitFor(() -> beats.size() == 1);
        assertEquals("-1", beats.get(0).getString("reply"));

        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return beats.size() >= 2;
        });
        assertNotEquals("stale", SPUtils.getInstance().getString("KEY_HEART_BEAT_TOKEN"));
        assertEquals("ok", beats.get(1).getString("reply"));
        assertEquals("User", beats.get(1).getString("flag"));
        assertEquals(me.getId(), beats.get(1).getLongValue("id"));
    }
}
