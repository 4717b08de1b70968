/*
 * Checks runtime and overlay permissions and opens the system settings screens. The overlay
 * request cannot return a result directly, so it registers a foreground listener under a fixed
 * key, opens the settings page, and checks the permission again when the app comes back. Because
 * the key is fixed, a second request replaces the first request's listener.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    private static final String OVERLAY_KEY = "PermissionUtils.requestDrawOverlays";

    private PermissionUtils() {
    }

    public static boolean isGranted(String... permissions) {
        // An empty permission list passes, since no check can fail.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedDrawOverlays(Context context) {
        // Before Android M, overlays need no runtime grant, so they count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system overlay setting for this app; the callback gets the answer when the app
     * comes back to the foreground.
     */
    public static void requestDrawOverlays(final Activity activity, final SimpleCallback callback) {
        if (isGrantedDrawOverlays(activity)) {
            if (callback != null) callback.onGranted();
            return;
        }
        // The listener is registered before startActivity so that it is in place for the return
        // from the settings screen.
        AppUtils.registerAppStatusChangedListener(OVERLAY_KEY, new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                // Unregistered first, so the check runs only once, on the first return to the
                // foreground.
                AppUtils.unregisterAppStatusChangedListener(OVERLAY_KEY);
                if (callback == null) return;
                if (isGrantedDrawOverlays(activity)) callback.onGranted();
                else callback.onDenied();
            }

            @Override
            public void onBackground() {
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Opens this app's system settings page from the top activity, for a result with request code 4. */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + AppUtils.getAppPackageName()));
        ActivityUtils.getTopActivity().startActivityForResult(intent, 4);
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
