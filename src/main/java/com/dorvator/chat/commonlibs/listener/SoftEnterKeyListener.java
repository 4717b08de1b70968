package com.dorvator.chat.commonlibs.listener;

import android.view.KeyEvent;
import android.view.View;

/**
 * Runs execute() when the soft keyboard's Enter key is released.
 */
public abstract class SoftEnterKeyListener implements View.OnKeyListener {

    public abstract void execute();

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release fires, so one press runs execute() once. The press itself and all other
        // keys return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            execute();
            return true;
        }
        return false;
    }
}
