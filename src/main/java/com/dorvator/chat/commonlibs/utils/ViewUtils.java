/*
 * Static helpers for views: rounded-corner clipping through an outline provider, and showing or
 * hiding the soft keyboard for an EditText through the InputMethodManager taken from the given
 * Context.
 */
package com.dorvator.chat.commonlibs.utils;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {
    /** Clips the view to a rectangle with rounded corners. */
    public static void setRadius(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Built from the view's size each time the outline is asked for, so the rounded
                // rectangle follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // A radius of 0 or less still installs the provider but leaves clipping off.
        view.setClipToOutline(radius > 0);
    }

    public static void showSoftInputFromWindow(Context context, EditText editText) {
        // Focusability is set first because requestFocus does nothing for a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it to stay open.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInputFromWindow(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by the EditText's window token; flags 0 adds no extra conditions.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
