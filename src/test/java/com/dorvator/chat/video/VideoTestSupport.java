/*
 * Prepares backend data and a signed-in app for the video tests. session signs a second user in by
 * raw POSTs to the local BackendServer and returns the cookie that call and publish then send. It
 * takes the SMS code from System.out while the code request runs. loginApp gets a code the same
 * way through the app's ApiHelper. It then uses waitFor to idle the Robolectric main looper until
 * the querySelfUser and loginToYunXin callbacks fill their holders.
 */
package com.dorvator.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.biz.HeartBeatBiz;
import com.dorvator.chat.commonlibs.floatwindow.FloatWindow;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Backend set-up for the video tests: users and videos made over plain HTTP, the app signed in. */
final class VideoTestSupport {
    private VideoTestSupport() {}

    /** Signs a user in over HTTP (as another phone would), sets name and gender, returns the session cookie. */
    static String session(String mobile, String nickname) throws Exception {
        BackendServer.start();
        // smsCode scans only what is printed before this step returns, and http returns only after
        // the whole reply is read.
        String code = smsCode(() -> http(null, "SmsTransactor.userLoginValidationCode.command",
                "application/json", "{\"data\":{\"phoneNumber\":\"" + mobile + "\"}}"));
        HttpURLConnection c = open(null, "user.login.do", "application/x-www-form-urlencoded");
        write(c, "username=" + mobile + "&password=" + code + "&remember-me=true&action=ValidationCode&signupChannel=App&deviceType=android");
        read(c);
        // Keeps only the name=value pair before the first ';' and drops attributes such as Path,
        // which is the form open later sends in its Cookie header; a reply without Set-Cookie
        // makes this throw NullPointerException.
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        call(cookie, "UserTransactor.editBaseInfo.command", "{\"nickname\":\"" + nickname + "\",\"gender\":\"Male\"}");
        return cookie;
    }

    /** Signs the app in as this phone number (made first with {@link #session}). */
    static UserModel loginApp(String mobile) throws Exception {
        // room tests leave their room (a process singleton) open, which blocks opening videos
        HeartBeatBiz.getInstance().clearAudioLiveRoomId();
        FloatWindow.destroy();
        // blockingFirst waits for the request to finish, so anything it prints is already in the
        // captured log when smsCode scans it.
        String code = smsCode(() -> ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst());
        ApiHelper.post().userLogin(mobile, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        // A one-element array lets the callback hand its value out; only onSuccess is overridden,
        // so a failed query leaves it null until waitFor fails with "timed out".
        final UserModel[] me = new UserModel[1];
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        waitFor(() -> me[0] != null);
        final String[] accid = new String[1];
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                accid[0] = data;
            }
        });
        waitFor(() -> accid[0] != null);
        return me[0];
    }

    /** Calls an endpoint with a JSON body and returns the "data" of the reply. */
    static Object call(String cookie, String endpoint, String json) throws Exception {
        // json is spliced in as is, so it must already be valid JSON; any reply holding a
        // "message" key counts as an error.
        JSONObject reply = JSON.parseObject(http(cookie, endpoint, "application/json", "{\"data\":" + json + "}"));
        if (reply.containsKey("message")) fail(endpoint + ": " + reply.getString("message"));
        return reply.get("data");
    }

    static long publish(String cookie, String description) throws Exception {
        return publish(cookie, description, "http://127.0.0.1/v.mp4");
    }

    /**
     * description and resourceUri go into the JSON unescaped, so a quote in either breaks the
     * request; the reply's data is the new id, read through Number because fastjson may give an
     * Integer or a Long.
     */
    static long publish(String cookie, String description, String resourceUri) throws Exception {
        return ((Number) call(cookie, "UserMediaTransactor.create.command", "{\"description\":\"" + description
                + "\",\"resourceUri\":\"" + resourceUri + "\",\"resourceThumbnailUri\":\"http://127.0.0.1/v.jpg\","
                + "\"buildInfo\":{\"firstThumbnailUri\":\"http://127.0.0.1/v.jpg\",\"videoWidth\":720,\"videoHeight\":1280}}")).longValue();
    }

    /** Stores bytes in the object-store stand-in and returns their URL. */
    static String upload(String key, byte[] bytes) throws Exception {
        // The key is appended straight to the dorvator.oss.base property; if that property is
        // unset the string begins with "null" and new URL throws MalformedURLException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("dorvator.oss.base") + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream os = c.getOutputStream()) {
            os.write(bytes);
        }
        // Only 200 counts as stored; any other status, 201 included, fails the test.
        assertEquals(200, c.getResponseCode());
        return System.getProperty("dorvator.oss.base") + key;
    }

    /** The first view under root showing this text. */
    static View findText(View root, String text) {
        // contentEquals compares characters, so styled text matches too, but only as a whole,
        // exact match; the search is depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity the app started last, built from its intent. */
    static <T extends Activity> T nextActivity(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call does not see the
        // same one again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 passes with a 10 ms sleep each give about 5 s, plus the time spent idling and
        // checking.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        // One last check after the loop, so a condition that turns true during the final sleep
        // still passes.
        assertTrue("timed out", condition.call());
    }

    private interface Step {
        void run() throws Exception;
    }

    private static String smsCode(Step send) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is swapped for the whole process and put back in finally, even when send
        // throws.
        System.setOut(new PrintStream(log, true));
        try {
            send.run();
        } finally {
            System.setOut(out);
        }
        // The first match wins: a log line "SMS login code for 100: 4821" gives "4821"; without a
        // match the assertion message is the whole captured log.
        Matcher m = Pattern.compile("SMS login code for \\d+: (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    private static String http(String cookie, String endpoint, String type, String body) throws Exception {
        HttpURLConnection c = open(cookie, endpoint, type);
        write(c, body);
        return read(c);
    }

    private static HttpURLConnection open(String cookie, String endpoint, String type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start() + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        return c;
    }

    private static void write(HttpURLConnection c, String body) throws Exception {
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(HttpURLConnection c) throws Exception {
        // For status 400 and above the error stream is read, so a failing endpoint's body still
        // reaches call and its message check instead of getInputStream throwing an IOException.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Collecting all bytes before decoding keeps a UTF-8 character that spans two 4096-byte
        // reads intact; the loop ends when read returns -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
