/*
 * Runs work either on the main thread, through one shared Handler on the main looper, or on a
 * background pool created once and shared by every caller.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and creates a new one whenever all are busy, with no upper
     * limit.
     */
    private static final ExecutorService SUB = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /**
     * Always posts, even from the main thread, so r runs no sooner than delayMillis later.
     */
    public static void runOnUiThread(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runOnSubThread(Runnable r) {
        SUB.execute(r);
    }
}
