package com.dorvator.chat.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorvator.backend.BackendServer;
import com.dorvator.chat.R;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps shared by the wallet tests: signing in, SMS codes from the backend log, waiting, following navigation. */
final class WalletTestSupport {
    static final String PSD = "123456";

    private WalletTestSupport() {
    }

    /** Runs action and returns the 6-digit code the backend then logs after prefix. */
    static String smsCode(String prefix, Runnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on so each line the backend prints lands in the buffer at once, where
        // waitFor can see it.
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
            // Matches the prefix, any text without a colon, then ": " and six digits. For example,
            // "SMS login code for 13700000101: 123456" gives "123456".
            Pattern p = Pattern.compile(Pattern.quote(prefix) + "[^:]*: (\\d{6})");
            waitFor(() -> p.matcher(log.toString()).find());
        } finally {
            // Restored in finally so that a timeout, which throws from fail, never leaves
            // System.out pointing at the buffer.
            System.setOut(out);
        }
        // Matched again on the whole log, because the matcher inside the wait is not kept.
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "[^:]*: (\\d{6})").matcher(log.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    /** Signs the app in to the backend as mobile; returns the user. */
    static UserModel signIn(String mobile) throws Exception {
        BackendServer.start();
        String code = smsCode("SMS login code for " + mobile,
                () -> ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst());
        ApiHelper.post().userLogin(mobile, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
        return me();
    }

    static UserModel me() {
        return ApiHelper.post().queryMyself().blockingFirst();
    }

    /** Runs the main looper (and lets the backend answer) until the condition holds, for at most 30 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 3000 rounds of at least 10 ms sleep give about 30 s. Each round first runs the tasks
        // posted to the main looper.
        for (int i = 0; i < 3000; i++) {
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
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the assignment inside the
        // condition is the only copy kept.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Types the pay password into the InputPayPsdDialog on screen. */
    static void enterPayPassword(String psd) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The digits go into the second child of psd_code_view, which must be a ViewGroup with an
        // EditText there.
        View codeView = ShadowDialog.getLatestDialog().findViewById(R.id.psd_code_view);
        ((EditText) ((ViewGroup) codeView).getChildAt(1)).setText(psd);
    }

    /** Sets the pay password and Alipay account on PaySettingUnBindActivity, as the user does. */
    static void setPayPassword(com.dorvator.chat.activity.setting.PaySettingUnBindActivity a) throws Exception {
        // A filled phone field shows the screen has loaded the user, so requesting the code only
        // starts after that.
        waitFor(() -> a.findViewById(R.id.tv_phone) != null && ((android.widget.TextView) a.findViewById(R.id.tv_phone)).length() > 0);
        String code = smsCode("SMS fund password code", () -> click(a, R.id.tv_very_code));
        type(a, R.id.edt_ali_pay_account, "pay@example.com");
        type(a, R.id.edt_pay_psd, PSD);
        type(a, R.id.edt_pay_psd_again, PSD);
        type(a, R.id.edt_very_code, code);
        click(a, R.id.tv_save);
        // The screen finishes only once saving succeeds, so this wait also checks the save.
        waitFor(a::isFinishing);
    }
}
