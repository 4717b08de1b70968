/*
 * Drives a full SMS sign-in against the in-process backend, in the same order the app uses. It
 * requests a code and reads it back from what the backend prints to standard output. It then
 * checks a wrong code is refused, signs in with the right code, loads the own user and signs in to
 * the IM account, and checks the used code is refused. Each step depends on the session or code
 * produced by the step before it. LoginBiz callbacks only arrive while the test idles
 * Robolectric's main looper, hence the polling loops.
 */
package com.dorvator.chat.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorvator.backend.BackendServer;
import com.dorvator.chat.biz.LoginBiz;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.model.user.UserModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.converter.HttpsErrorException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Signing in by SMS code through the app's ApiHelper and LoginBiz against the in-process backend. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BackendLoginTest {
    /**
     * One number drives the code request, the log pattern and the final getMobile check, so all
     * three must stay in step.
     */
    private static final String MOBILE = "13912345678";

    @Before
    public void setUp() {
        // Runs before the test so the backend is listening before ApiHelper sends its first
        // request.
        BackendServer.start();
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeSignsIn() {
        // The code is not returned in the reply; it is only printed, so standard output is swapped
        // for a buffer with autoflush on, which makes each printed line land in the buffer at
        // once.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("ok", ApiHelper.post().userLoginValidationCode(new ReqUserLoginValidationCode(MOBILE)).blockingFirst());
        } finally {
            // Restored in finally so a failing request does not leave later output captured.
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS login code for " + MOBILE + ": (\\d{6})").matcher(log.toString());
        // The whole captured log becomes the failure message, showing what the backend printed
        // when no code line matched.
        assertTrue(log.toString(), m.find());
        String code = m.group(1);
        // Picks a code that surely differs from the real one: a real 000000 gives 111111, any
        // other code gives 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        try {
            // blockingFirst rethrows the HttpsErrorException raised while converting the error
            // reply, which the catch below inspects.
            ApiHelper.post().userLogin(MOBILE, wrong, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
            fail("a wrong code signed in");
        } catch (HttpsErrorException e) {
            assertEquals("验证码错误", e.getMessage());
        }
        assertEquals("ok", ApiHelper.post().userLogin(MOBILE, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst());

        // A one-slot array lets the anonymous callback hand its result back to the test method.
        final UserModel[] me = new UserModel[1];
        LoginBiz.querySelfUser(new RetrofitCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                me[0] = data;
            }

            @Override
            public void onError(String errorMsg) {
                fail(errorMsg);
            }
        });
        // At most 500 passes of idle plus a 10 ms sleep, about 5 s; the loop stops as soon as the
        // callback has filled the slot.
        for (int i = 0; i < 500 && me[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(MOBILE, me[0].getMobile());
        assertNotEquals(0, me[0].getId());
        // The IM account id is "lipo" followed by the user id, e.g. user 7 gets "lipo7".
        assertEquals("lipo" + me[0].getId(), me[0].getYunxinAccount().getAccid());

        // firstLoginYunxin creates the IM account the app then signs in to.
        final String[] accid = new String[1];
        LoginBiz.loginToYunXin(me[0].getYunxinAccount(), new RetrofitCallback<String>() {
            @Override
            public void onSuccess(String data) {
                accid[0] = data;
            }

            @Override
            public void onError(String errorMsg) {
                fail(errorMsg);
            }
        });
        for (int i = 0; i < 500 && accid[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // The IM login reports the accid it signed in with, which must be the one from the user
        // record.
        assertEquals(me[0].getYunxinAccount().getAccid(), accid[0]);
        assertTrue(RetrofitExt.isLogin());

        // The code is used up once it has signed in.
        try {
            ApiHelper.post().userLogin(MOBILE, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();
            fail("a used code signed in again");
        } catch (HttpsErrorException e) {
            assertEquals("验证码错误", e.getMessage());
        }
    }

    /**
     * Wraps InterruptedException in AssertionError so an interrupt fails the test and the callers
     * need no throws clause.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
