/*
 * Keeps a process-wide Application and lifecycle callbacks registered on it. Created or resumed
 * activities move to the end of ACTIVITY_LIST and destroyed ones leave it, so its last entry is
 * the most recently created or resumed live activity. A counter of started activities drives
 * foreground and background calls to listeners stored under caller-chosen keys. getApp() falls
 * back to asking the framework for the current Application by reflection when init was never
 * called.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the Application, the stack of live activities and the foreground/background listeners.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;
    /**
     * Ordered from oldest to most recent; setTop keeps each activity in it at most once.
     */
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();
    /**
     * LinkedHashMap calls listeners in insertion order; putting an existing key replaces its
     * listener but keeps its place.
     */
    private static final Map<Object, OnAppStatusChangedListener> STATUS_LISTENERS = new LinkedHashMap<>();
    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    private static int sForegroundCount;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment compares the old value, so only the step from 0 to 1 reports
            // foreground; a second activity starting raises it to 2 silently.
            if (sForegroundCount++ == 0) postStatus(true);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The > 0 guard keeps the count from going negative when a stop arrives for an
            // activity started before registration; only the step from 1 to 0 reports background.
            if (sForegroundCount > 0 && --sForegroundCount == 0) postStatus(false);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    /**
     * A new Application (a restarted process) replaces the old one and starts with an empty stack.
     */
    public static void init(Application app) {
        // Repeating init with the same Application returns early, so the list and counter are not
        // reset.
        if (app == null || app == sApp) return;
        // Unregistering first keeps an old Application from feeding the shared list and counter as
        // well.
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        sApp = app;
        ACTIVITY_LIST.clear();
        sForegroundCount = 0;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) {
            try {
                // If this yields null, init ignores it and getApp returns null instead of
                // throwing.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                init((Application) app);
            } catch (Exception e) {
                // Any reflection or cast failure surfaces as this NullPointerException.
                throw new NullPointerException("u should init first");
            }
        }
        return sApp;
    }

    static Activity getTopActivity() {
        return ACTIVITY_LIST.isEmpty() ? null : ACTIVITY_LIST.getLast();
    }

    static void addStatusListener(Object key, OnAppStatusChangedListener listener) {
        STATUS_LISTENERS.put(key, listener);
    }

    static void removeStatusListener(Object key) {
        STATUS_LISTENERS.remove(key);
    }

    private static void setTop(Activity activity) {
        // Removing first keeps one entry per activity, so resuming an older activity moves it to
        // the end rather than duplicating it.
        ACTIVITY_LIST.remove(activity);
        ACTIVITY_LIST.addLast(activity);
    }

    private static void postStatus(boolean foreground) {
        // Iterating a snapshot lets a listener add or remove listeners during its callback without
        // a ConcurrentModificationException.
        List<OnAppStatusChangedListener> listeners = new ArrayList<>(STATUS_LISTENERS.values());
        for (OnAppStatusChangedListener l : listeners) {
            if (foreground) l.onForeground();
            else l.onBackground();
        }
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }
}
