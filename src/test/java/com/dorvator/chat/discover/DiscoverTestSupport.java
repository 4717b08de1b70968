/*
 * Holds the shared steps for the discover tests. signIn repeats the login flow: request a code,
 * read it from the backend's standard output, sign in, load the own user and log in to IM. waitFor
 * polls by idling the main looper, and next picks up the activity the app just started and builds
 * it. find searches a view tree for a given text. signIn and next both block through waitFor,
 * because callbacks and started intents only appear while the main looper is idled.
 */
package com.dorvator.chat.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvator.backend.BackendServer;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps shared by the discover, notice and background-job tests. */
final class DiscoverTestSupport {
    /**
     * Static helpers only; no instances.
     */
    private DiscoverTestSupport() {
    }

    /** Signs the app in as mobile (backend, own user, IM), as the login screens do. */
    static UserModel signIn(String mobile) throws Exception {
        BackendServer.start();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The code is only printed by the backend, so standard output is captured while the
        // request runs.
        System.setOut(new PrintStream(log, true));
        try {
            ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst();
        } finally {
            System.setOut(out);
        }
        // The result of find is not checked, so if no code was printed group(1) throws
        // IllegalStateException.
        Matcher m = Pattern.compile(mobile + ": (\\d{6})").matcher(log.toString());
        m.find();
        ApiHelper.post().userLogin(mobile, m.group(1), true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        UserModel[] me = new UserModel[1];
        // Only onSuccess is overridden; an error simply leaves the slot empty until waitFor times
        // out.
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        waitFor(() -> me[0] != null);
        boolean[] im = new boolean[1];
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                im[0] = true;
            }
        });
        waitFor(() -> im[0]);
        return me[0];
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1500 passes with 10 ms sleeps is 15 s plus idle time; a condition already true after the
        // first idle returns without sleeping.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits for the next activity the app starts, checks its class and starts it. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] next = new Intent[1];
        // Each read consumes the intent, so successive calls to next return successive started
        // activities.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The first view under v showing that text, or null. */
    static View find(View v, String text) {
        // contentEquals compares any CharSequence, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first in child order; the instanceof test stops the loop for views that have no
        // children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
