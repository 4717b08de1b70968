package com.dorvator.chat.commonlibs.floatwindow;

import android.view.View;

/**
 * A floating window built by FloatWindow.
 */
public interface IFloatWindow {
    /**
     * Adds the window on the first call; later calls only make it visible again.
     */
    void show();

    boolean isShowing();

    View getView();
}
