package com.dorvator.chat.commonlibs.utilcode.util;

import android.content.Intent;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * The package's launcher intent; with isNewTask it starts a new task and clears the old one.
     */
    public static Intent getLaunchAppIntent(String packageName, boolean isNewTask) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        // Without a launcher activity, a bare MAIN/LAUNCHER intent aimed at the package is used.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        }
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
