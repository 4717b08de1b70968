package com.dorvator.chat.imentertainment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.backend.BackendServer;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.BaseApplication;
import com.dorvator.chat.commonlibs.model.attachment.CustomAttachParser;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared steps of the room tests: signing in (the app's user and other users), waiting, following navigation. */
public final class RoomTestSupport {
    /**
     * One client for every call made as another user, outside the app's own session.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Activities started through start(), oldest first. The last one is on top.
     */
    private static final Deque<ActivityController<?>> STACK = new ArrayDeque<>();

    /** The app's Application as App sets it up for rooms: routes, and the IM attachment parser. */
    public static class RoomApp extends BaseApplication {
        @Override
        public void onCreate() {
            // Each test gets a new application, so controllers left from an earlier test are
            // dropped, never paused or resumed.
            STACK.clear();
            super.onCreate();
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // Granted up front, so room screens never stop at a permission prompt.
            shadowOf(this).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private RoomTestSupport() {
    }

    /**
     * The backend prints the code to standard output. The capture is the same as in signIn, and a
     * missing code fails with the whole log as the message.
     */
    private static String smsCode(String mobile) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            other(null, "SmsTransactor.userLoginValidationCode.command", new JSONObject().fluentPut("mobile", mobile));
        } finally {
            System.setOut(out);
        }
        // "SMS login code for 13700000064: 123456" gives "123456".
        Matcher m = Pattern.compile("SMS login code for " + mobile + ": (\\d{6})").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    /** Signs the app in (backend session, own user model, IM account) as mobile; returns the user. */
    public static UserModel signIn(String mobile) throws Exception {
        BackendServer.start();
        // Signs in through the app's own client, so the app keeps this session.
        ApiHelper.post().userLogin(mobile, smsCode(mobile), true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        final UserModel[] me = new UserModel[1];
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        waitFor(() -> me[0] != null);
        final boolean[] im = new boolean[1];
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                im[0] = true;
            }
        });
        waitFor(() -> im[0]);
        return me[0];
    }

    /** Signs another user in to the backend only; returns its session cookie. */
    public static String otherUser(String mobile) throws Exception {
        BackendServer.start();
        // The URL is built from the base that start() returns, with the path appended.
        Request request = new Request.Builder().url(BackendServer.start() + "user.login.do")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                        "username=" + mobile + "&password=" + smsCode(mobile) + "&action=ValidationCode"))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            // The session is the cookie up to its first ';': "id=abc; Path=/" gives "id=abc".
            String cookie = response.header("Set-Cookie");
            assertNotNull(cookie);
            String session = cookie.substring(0, cookie.indexOf(';'));
            other(session, "UserTransactor.firstLoginYunxin.command", new JSONObject());
            return session;
        }
    }

    /** A call to the backend as another user (session null = signed out); returns "data". */
    public static Object other(String session, String path, JSONObject body) throws Exception {
        JSONObject reply = reply(session, path, body);
        // An error reply has "message" but no "data". A reply with both counts as a success.
        if (reply.containsKey("message") && !reply.containsKey("data")) {
            fail(path + ": " + reply.getString("message"));
        }
        return reply.get("data");
    }

    /** The backend's whole reply ({"data"} or {"exception","message"}) to another user's call. */
    public static JSONObject reply(String session, String path, JSONObject body) throws Exception {
        Request.Builder b = new Request.Builder().url(BackendServer.start() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString()));
        if (session != null) {
            b.header("Cookie", session);
        }
        try (Response response = HTTP.newCall(b.build()).execute()) {
            // The body is parsed whatever the HTTP status, so error replies reach the caller.
            return JSON.parseObject(response.body().string());
        }
    }

    /** A broadcasting room of the other user; returns its id. */
    public static long otherRoom(String session, String name) throws Exception {
        // create returns the new room's id. Marking it broadcasting uses av room "av" + id: 12
        // gives "av12".
        long id = ((Number) other(session, "UserLiveBroadcastRoomTransactor.create.command",
                new JSONObject().fluentPut("name", name).fluentPut("safetyMode", "Public"))).longValue();
        other(session, "UserLiveBroadcastRoomTransactor.broadcasting.command",
                new JSONObject().fluentPut("id", id).fluentPut("avRoomId", "av" + id));
        return id;
    }

    /** Runs the main looper (and lets the backend answer) until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds with a 10 ms sleep give the 10 s bound. reap runs every round, so finished
        // activities go away and the one below resumes before the condition is checked.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reap();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        // The last toast is often the app's own reason for stopping.
        fail("timed out; last toast: " + lastToast());
    }

    /** Clicks the view of the last popup window with that id. */
    public static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(id).performClick();
    }

    /** Clicks the first view showing that text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the positive button of the last alert dialog. */
    public static void confirmDialog() {
        showingDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks an item of the last list dialog. */
    public static void chooseInDialog(int which) {
        ListView list = showingDialog().getListView();
        // performItemClick needs a row view, so the adapter builds one as the list would.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
    }

    private static AlertDialog showingDialog() {
        // Runs pending show() calls first, so a dialog just opened is in the list.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = null;
        // The last dialog that is still showing wins; dismissed ones are skipped.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                dialog = (AlertDialog) d;
            }
        }
        assertNotNull(dialog);
        return dialog;
    }

    /** The text of the app's last toast (ToastMsg shows its text in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast has been shown.
        return toast == null ? null : texts(toast.getView());
    }

    /**
     * Joins the text of every TextView under v, depth-first.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Waits for the next activity the app starts, checks its class and starts it over the current one. */
    public static <T extends Activity> T nextActivity(Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The unexpected intent itself becomes the failure message.
        assertTrue(next[0].toString(), next[0].getComponent().getClassName().equals(type.getName()));
        return start(type, next[0]);
    }

    /** Starts an activity over the current one (which is paused, as on a device). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The top activity is paused before the new one starts, as on a device.
        if (!STACK.isEmpty()) {
            STACK.peekLast().pause();
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STACK.addLast(c);
        return c.get();
    }

    /** Presses back on the activity, as the user does, and lets the one below come back. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        reap();
    }

    /** An activity that shows one fragment, as the app's main screen shows its tabs. */
    public static class FragmentHost extends AppCompatActivity {
        /**
         * Static because Robolectric creates the activity; host() sets it just before starting, so
         * only one host can be built at a time.
         */
        static Fragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A plain commit, so the fragment is attached when setup() starts the activity.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static FragmentHost host(Fragment fragment) {
        FragmentHost.fragment = fragment;
        return start(FragmentHost.class, null);
    }

    /** Lays a list out on a phone-sized screen, so its rows exist as views. */
    public static void layout(View v) {
        // Exact 1080 x 1920 specs, so the list lays out rows as on a phone.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Closes every activity a test left open (their IM and AVChat observers go with them). */
    public static void closeAll() {
        while (!STACK.isEmpty()) {
            ActivityController<?> c = STACK.pollLast();
            // Activities already destroyed, for example by the test itself, are not destroyed
            // twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Runs whatever the destroyed activities posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys the activities that finished and resumes the one that comes back on top. */
    private static void reap() {
        boolean changed = false;
        // Any activity in the stack may have finished, not only the top one. Removing through the
        // iterator keeps the walk valid.
        for (Iterator<ActivityController<?>> it = STACK.iterator(); it.hasNext(); ) {
            ActivityController<?> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
                changed = true;
            }
        }
        // Only the new top is resumed, and only when something was removed.
        if (changed && !STACK.isEmpty()) {
            STACK.peekLast().resume();
        }
    }
}
