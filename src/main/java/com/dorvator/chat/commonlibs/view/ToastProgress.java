/*
 * Shows one dialog with a donut progress ring and optional text over the foreground activity, and
 * lets callers update it through static methods. showToastProgress closes any tracked dialog,
 * shows a new one and keeps it in a weak reference. setProgress, setMessage and closeToastProgress
 * then act on whatever that reference still holds, and do nothing when it is null or cleared. The
 * layout is set in onCreate, which runs during the first show, and the stored message is applied
 * when the window gains focus.
 */
package com.dorvator.chat.commonlibs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.view.progress.DonutProgress;

import java.lang.ref.WeakReference;

/**
 * toast进度条
 */
public class ToastProgress extends Dialog {

    private static WeakReference<ToastProgress> sToastProgressWeakReference = null;

    public static ToastProgress showToastProgress(CharSequence message) {
        // Not cancelable by default, so back presses and outside touches leave it up until
        // closeToastProgress.
        return showToastProgress(message, false);
    }


    public static ToastProgress showToastProgress(CharSequence message, boolean cancelable) {
        closeToastProgress();
        try {
            Activity activity = ActivityUtils.getTopActivity();
            // Returns null when there is no usable activity or when show throws, so callers must
            // check the result before using it.
            if (activity == null || activity.isFinishing())
                return null;
            ToastProgress dialog = new ToastProgress(activity, message, cancelable);
            dialog.show();
            sToastProgressWeakReference = new WeakReference<>(dialog);
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void closeToastProgress() {
        try {
            // Dismissing does not clear the weak reference, so later setProgress or setMessage
            // calls still reach the dismissed dialog until it is collected.
            if (sToastProgressWeakReference != null
                    && sToastProgressWeakReference.get() != null)
                sToastProgressWeakReference.get().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void setProgress(int progress) {
        try {
            // A null or cleared reference makes this a no-op, and exceptions are printed and
            // swallowed.
            if (sToastProgressWeakReference != null
                    && sToastProgressWeakReference.get() != null)
                sToastProgressWeakReference.get().setWrapProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void setMessage(String message) {
        try {
            if (sToastProgressWeakReference != null
                    && sToastProgressWeakReference.get() != null)
                sToastProgressWeakReference.get().setWrapMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

//-----------------------------------
// Private Attributes
//-----------------------------------

    private CharSequence message;

//-----------------------------------
// Constructor
//-----------------------------------

    public ToastProgress(Context context, CharSequence message,
                         boolean cancelable) {
        super(context, R.style.ProgressHUD);
        // Only stored here; the text view exists only after onCreate sets the layout, so the
        // message is applied in onWindowFocusChanged.
        this.message = message;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            getWindow().setAttributes(lp);
        }
    }

//-----------------------------------
// onWindowFocusChanged
//-----------------------------------

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the constructor message again on each focus gain, replacing any text set earlier
        // through setWrapMessage.
        if (hasFocus) {
            TextView messageTV = (TextView) findViewById(R.id.message);
            if (EmptyUtils.isNotEmpty(message)){
                messageTV.setText(message);
                messageTV.setVisibility(View.VISIBLE);
            }

            else{
                messageTV.setVisibility(View.GONE);
            }
        }
    }

//-----------------------------------
// onCreate
//-----------------------------------

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the layout is set here and not in the constructor, the wrap setters find no
        // views until the dialog has been shown once.
        setContentView(R.layout.view_progress_toast);
    }

//-----------------------------------
// setWrapProgress
//-----------------------------------

    public void setWrapProgress(int progress) {
        // The value goes to DonutProgress unchanged; any range handling happens there.
        DonutProgress donutProgress = (DonutProgress) findViewById(R.id.donutProgress);
        donutProgress.setProgress(progress);
    }

    public void setWrapMessage(String message) {
        TextView messageTV = (TextView) findViewById(R.id.message);
        // An empty message hides the text view, the same rule onWindowFocusChanged follows.
        if (EmptyUtils.isNotEmpty(message)){
            messageTV.setText(message);
            messageTV.setVisibility(View.VISIBLE);
        }

        else{
            messageTV.setVisibility(View.GONE);
        }

    }
}
