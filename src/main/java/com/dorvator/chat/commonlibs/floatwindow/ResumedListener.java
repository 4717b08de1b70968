/*
 * A single callback, onResumed, for reporting that something has resumed.
 */
package com.dorvator.chat.commonlibs.floatwindow;

interface ResumedListener {
    void onResumed();
}
