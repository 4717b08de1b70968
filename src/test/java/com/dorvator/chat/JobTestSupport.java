package com.dorvator.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the account, main screen and settings tests: users on the backend, waiting, navigation, dialogs. */
public final class JobTestSupport {
    /**
     * One client shared by every backend call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Activities opened through start(), with the last one on top; the stack is dropped whenever
     * the application changes.
     */
    private static final Deque<ActivityController<?>> STACK = new ArrayDeque<>();
    private static Application stackApp;

    private JobTestSupport() {
    }

    /** Runs action and returns the SMS login code the backend then logs for mobile. */
    public static String smsCode(String mobile, Runnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Pattern p = Pattern.compile("SMS login code for " + mobile + ": (\\d{6})");
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
            // Waits inside the try, so stdout stays captured until the code line has been printed.
            waitFor(() -> p.matcher(log.toString()).find());
        } finally {
            System.setOut(out);
        }
        // waitFor has already seen a match by this point, so find() succeeds.
        Matcher m = p.matcher(log.toString());
        m.find();
        return m.group(1);
    }

    /** Signs the app in as mobile (backend session, own user model, IM), as the login screens do. */
    public static UserModel signIn(String mobile) throws Exception {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        String code = smsCode(mobile, () -> ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst());
        ApiHelper.post().userLogin(mobile, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        // Arrays let the anonymous callbacks hand results back out.
        final UserModel[] me = new UserModel[1];
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }
        });
        waitFor(() -> me[0] != null);
        final boolean[] im = new boolean[1];
        // The IM login needs the IM account from the user's own model, so it must come after
        // querySelfUser.
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                im[0] = true;
            }
        });
        waitFor(() -> im[0]);
        return me[0];
    }

    /** Another user, signed in to the backend only (with an IM account); returns its session cookie. */
    public static String other(String mobile, String nickname) throws Exception {
        // Wraps the checked exception, because a Runnable cannot throw it.
        String code = smsCode(mobile, () -> {
            try {
                call(null, "SmsTransactor.userLoginValidationCode.command", new JSONObject().fluentPut("mobile", mobile));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Signs in with a form-encoded post, and the session comes back in Set-Cookie.
        Request request = new Request.Builder().url(BackendServer.start() + "user.login.do")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                        "username=" + mobile + "&password=" + code + "&action=ValidationCode"))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            String cookie = response.header("Set-Cookie");
            // Keeps the "name=value" part before the first ';' for the Cookie header. A cookie
            // with no ';' makes substring throw.
            String session = cookie.substring(0, cookie.indexOf(';'));
            // Sets the nickname first, then creates the user's IM account.
            call(session, "UserTransactor.updateNickname.command", new JSONObject().fluentPut("nickname", nickname));
            call(session, "UserTransactor.firstLoginYunxin.command", new JSONObject());
            return session;
        }
    }

    /** A backend call as a user (session null = signed out); returns "data". */
    public static Object call(String session, String path, JSONObject body) throws Exception {
        Request.Builder b = new Request.Builder().url(BackendServer.start() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString()));
        if (session != null) {
            b.header("Cookie", session);
        }
        try (Response response = HTTP.newCall(b.build()).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            // A reply with "message" and no "data" is an error and fails the test with the path. A
            // message that comes with data passes.
            if (reply.containsKey("message") && !reply.containsKey("data")) {
                fail(path + ": " + reply.getString("message"));
            }
            return reply.get("data");
        }
    }

    public static long id(String session) throws Exception {
        return ((JSONObject) call(session, "UserView.queryMy.query", new JSONObject())).getLongValue("id");
    }

    /** Runs the main looper (and lets the backend answer) until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1000 rounds of 10 ms sleep, so about 10 s plus the time spent running the looper.
        for (int i = 0; i < 1000; i++) {
            // Runs posted main-thread work and removes finished activities before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            reap();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out; last toast: " + lastToast());
    }

    /** Waits for the app to start an activity and checks its class. */
    public static Intent started(Class<? extends Activity> type) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue; the assignment keeps it
        // for the check below.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for the next activity the app starts, checks its class and starts it. */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        return start(type, started(type));
    }

    /** Starts an activity over the current one, which is paused, as on a device. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Each test gets a new application, so activities left from an earlier test are forgotten.
        if (stackApp != RuntimeEnvironment.getApplication()) {
            STACK.clear();
            stackApp = RuntimeEnvironment.getApplication();
        }
        if (!STACK.isEmpty()) {
            // Pauses the old top, as a device does when a new activity covers it.
            STACK.peekLast().pause();
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        STACK.addLast(c);
        return c.get();
    }

    /** Hands an intent to the activity on top, as the system does for a single-top activity. */
    public static void newIntent(Intent intent) {
        // Needs a started activity; with an empty stack, peekLast returns null.
        STACK.peekLast().newIntent(intent);
    }

    /** Destroys the activities that finished and resumes the one that comes back on top. */
    private static void reap() {
        boolean changed = false;
        // Checks the whole stack, so finished activities below the top are removed too.
        for (Iterator<ActivityController<?>> it = STACK.iterator(); it.hasNext(); ) {
            ActivityController<?> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                c.pause().stop().destroy();
                changed = true;
            }
        }
        // Resumes the new top only when something was removed and an activity remains.
        if (changed && !STACK.isEmpty()) {
            STACK.peekLast().resume();
        }
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks the first view showing that text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no view shows " + text);
        }
        v.performClick();
    }

    /** Clicks the list row (the RecyclerView's child) that shows text, as a tap on the row does. */
    public static void clickRow(View list, String text) {
        row(list, text).performClick();
    }

    /** The list row (a RecyclerView's child) that shows text. */
    public static View row(View list, String text) {
        // Lays the list out first so its rows exist as views.
        layout(list);
        View v = find(list, text);
        if (v == null) {
            fail("no row shows " + text);
        }
        // Climbs to the list's direct child, so the text must sit inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The records the backend keeps in a list of one of its areas (e.g. UserApi "reports"), read as its own tests would. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> backendRecords(String area, String field) throws Exception {
        // Reads a static field by name, so area must be a class in com.dorvator.backend.
        Field f = Class.forName("com.dorvator.backend." + area).getDeclaredField(field);
        f.setAccessible(true);
        return (List<JSONObject>) f.get(null);
    }

    public static View find(View v, String text) {
        // Needs the whole text to match exactly; the search is depth-first and the first hit in
        // child order wins.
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

    /** Waits for a showing alert dialog that says text and presses its confirm button. */
    public static void confirm(String text) throws Exception {
        // Only the latest dialog is examined; an older dialog that is still showing is never
        // matched.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for a showing dialog with a view that says text and clicks that view. */
    public static void clickInDialog(String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /** The text of the app's last toast (ToastMsg shows it in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A custom toast view's texts are joined with their separators removed; a plain toast
        // returns its own text.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).replace("|", "");
    }

    /** All texts shown in a view tree, each followed by "|". */
    public static String texts(View v) {
        if (v instanceof TextView) {
            // Any TextView subclass counts, Buttons and EditTexts included, and its children are
            // not searched.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Lays a view out on a phone-sized screen, so list rows exist as views. */
    public static void layout(View v) {
        // Exactly 1080x1920 px, whatever the view asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
