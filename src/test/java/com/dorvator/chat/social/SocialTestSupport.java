/*
 * Helpers for the social tests, all built on polling the main looper. signIn drives the app's own
 * login: it starts the local backend, grants permissions, reads the SMS code the backend prints to
 * standard output, logs in through the app's API, loads the user model and logs into IM, waiting
 * on each callback. other and call talk to the backend directly over HTTP with a session cookie,
 * so other users can act without touching the app's state. next, started and confirm turn
 * Robolectric's recorded intents and dialogs into blocking steps, and texts flattens a view tree
 * for contains checks.
 */
package com.dorvator.chat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the chat and contact tests: the app's user, other users on the backend, waiting. */
final class SocialTestSupport {
    /**
     * A single client is shared by every direct backend call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private SocialTestSupport() {
    }

    /**
     * Redirects standard output while send runs and returns the six-digit code printed for this
     * mobile. The previous stream is put back in finally, even if send throws. If no matching line
     * is found, the test fails and shows the captured log.
     */
    private static String smsCode(String mobile, Runnable send) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            send.run();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS login code for " + mobile + ": (\\d{6})").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    /** Signs the app in as mobile (backend, own user model, IM), as the login screens do. */
    static UserModel signIn(String mobile) throws Exception {
        // start is also used elsewhere for its returned base URL; here it makes sure the backend
        // is running before the app's API is called.
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        String code = smsCode(mobile, () -> ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst());
        // Logs in with the captured code; the remaining arguments are fixed values.
        ApiHelper.post().userLogin(mobile, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        final UserModel[] me = new UserModel[1];
        // Only onSuccess is overridden, so a failed query leaves me[0] null and the wait below
        // fails after about 10 s.
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        waitFor(() -> me[0] != null);
        final boolean[] im = new boolean[1];
        // The IM login needs the account from the user query, so it must come after that wait.
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                im[0] = true;
            }
        });
        waitFor(() -> im[0]);
        return me[0];
    }

    /** Another user with an IM account, signed in to the backend only; returns its session cookie. */
    static String other(String mobile, String nickname) throws Exception {
        String code = smsCode(mobile, () -> {
            try {
                call(null, "SmsTransactor.userLoginValidationCode.command", new JSONObject().fluentPut("mobile", mobile));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Request request = new Request.Builder().url(BackendServer.start() + "user.login.do")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                        "username=" + mobile + "&password=" + code + "&action=ValidationCode"))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            String cookie = response.header("Set-Cookie");
            // Requires a Set-Cookie header that contains a semicolon; without one this line throws
            // and the test fails.
            String session = cookie.substring(0, cookie.indexOf(';'));
            call(session, "UserTransactor.updateNickname.command", new JSONObject().fluentPut("nickname", nickname));
            call(session, "UserTransactor.firstLoginYunxin.command", new JSONObject());
            return session;
        }
    }

    /** A backend call as a user (session null = signed out); returns "data". */
    static Object call(String session, String path, JSONObject body) throws Exception {
        Request.Builder b = new Request.Builder().url(BackendServer.start() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString()));
        if (session != null) {
            b.header("Cookie", session);
        }
        try (Response response = HTTP.newCall(b.build()).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            if (reply.containsKey("message") && !reply.containsKey("data")) {
                fail(path + ": " + reply.getString("message"));
            }
            return reply.get("data");
        }
    }

    static JSONObject user(String session) throws Exception {
        return (JSONObject) call(session, "UserView.queryMy.query", new JSONObject());
    }

    static void follow(String session, long targetUserId) throws Exception {
        call(session, "UserFavorTransactor.attention.command", new JSONObject().fluentPut("targetUserId", targetUserId));
    }

    /** Runs the main looper (and lets the backend answer) until the condition holds, for at most 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each of up to 1000 rounds runs the due main-looper tasks, checks the condition, then
        // sleeps 10 ms, so the limit is at least 10 s plus idle time. The sleep gives other
        // threads, such as backend replies, time to post work back to the looper.
        for (int i = 0; i < 1000; i++) {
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
        // The started intent is passed to the builder, so its extras reach the new activity.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Waits for the app to start an activity and checks its class. */
    static Intent started(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so intents are checked oldest
        // first and each only once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for a showing alert dialog that says text and presses its confirm button. */
    static void confirm(String text) throws Exception {
        // Only the latest dialog is checked, so a matching dialog stops counting once a newer one
        // has been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** All texts shown in a view tree. */
    static String texts(View v) {
        // A TextView ends the recursion with its text and a bar; a group holding texts "A" and "B"
        // gives "A|B|". Other leaf views give an empty string, and hidden views are included too.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
