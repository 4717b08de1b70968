/*
 * Starts and finishes activities using the activity list and top activity held by Utils; when no
 * activity is on top, the application context is used instead.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Works on the activity stack that Utils keeps.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }

    public static void startActivity(Intent intent) {
        startActivity(intent, 0, 0);
    }

    public static void startActivity(Intent intent, int enterAnim, int exitAnim) {
        Activity top = getTopActivity();
        // With no activity on top, the application context starts the intent, and that needs
        // FLAG_ACTIVITY_NEW_TASK because there is no activity task to join.
        Context context = top != null ? top : Utils.getApp();
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Transitions are overridden only when an activity started the intent and at least one
        // animation id is non-zero.
        if (top != null && (enterAnim != 0 || exitAnim != 0)) top.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int enterAnim, int exitAnim) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void finishAllActivities() {
        finishOtherActivities(null);
    }

    /**
     * Finishes every activity not of clazz, on the main thread (the re-login path calls this from
     * a network thread).
     */
    public static void finishOtherActivities(final Class<?> clazz) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy so the loop is not disturbed if the list changes while
                // activities finish.
                for (Activity activity : new ArrayList<>(Utils.ACTIVITY_LIST)) {
                    // A null clazz equals no class, so finishAllActivities finishes every listed
                    // activity.
                    if (!activity.getClass().equals(clazz)) activity.finish();
                }
            }
        });
    }

    public static boolean isActivityExistsInStack(String className) {
        for (Activity activity : Utils.ACTIVITY_LIST) {
            // An activity that is already finishing does not count as present.
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) return true;
        }
        return false;
    }
}
