/*
 * Callbacks for when the app shows, hides or returns to the desktop.
 */
package com.dorvator.chat.commonlibs.floatwindow;

interface LifecycleListener {
    void onShow();

    void onHide();

    //    monitor home
    void onBackToDesktop();
}
