/*
 * Drives the app's start-up screen under Robolectric: the manifest's Application must be App,
 * StartUpActivity requests three permissions through the RxPermissions headless fragment, and the
 * outcome decides the next screen. When all are granted it starts LoginActivity and finishes; when
 * refused it shows a toast and opens the system app-details settings, and the result coming back
 * from there runs the request again. Each step idles the main looper so that posted permission
 * callbacks and activity starts run before the assertions.
 */
package com.dorvator.chat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvator.chat.activity.login.LoginActivity;
import com.dorvator.chat.activity.main.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start job: App from the manifest, then StartUpActivity asks for its permissions and hands on. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Both tests use this same list, and the refusal test pairs it with a result array of equal
     * length, one entry per permission.
     */
    private static final String[] PERMISSIONS = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE};

    @Test
    public void grantedPermissionsOpenLoginWhenSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Granting before the activity is built lets the request resolve at once, so no result has
        // to be fed in.
        shadowOf(app).grantPermissions(PERMISSIONS);
        StartUpActivity a = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusalShowsToastAndOpensAppSettings() {
        Application app = RuntimeEnvironment.getApplication();
        StartUpActivity a = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The request runs through this tagged fragment, so calling its result method with all
        // three denied acts as the user refusing.
        Fragment asker = a.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        int denied = PackageManager.PERMISSION_DENIED;
        asker.onRequestPermissionsResult(0, PERMISSIONS, new int[]{denied, denied, denied});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限获取失败,不能正常使用应用", text(ShadowToast.getLatestToast().getView()));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // back from the settings (request code 4) the permissions are asked again
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Granting first means the repeated request succeeds, so the next started activity is the
        // login screen.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth first and returns the first non-empty TextView text, or an empty string when
     * none is found, so the check works whatever layout the toast view uses.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }
}
