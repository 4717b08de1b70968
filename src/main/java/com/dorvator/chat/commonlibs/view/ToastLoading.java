/*
 * Shows one modal loading dialog over the current foreground activity, with an optional message
 * and cancel behaviour. Every show goes through showActivityLoading, which first closes whatever
 * dialog the weak reference still points to, so at most one dialog is tracked at a time. A lazily
 * created Handler and Runnable pair lets a show be deferred; closeActivityLoading removes that
 * pending runnable as well as dismissing the tracked dialog. The layout's spinner is an
 * AnimationDrawable started when the dialog window gains focus.
 */
package com.dorvator.chat.commonlibs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

import java.lang.ref.WeakReference;

public class ToastLoading extends Dialog {
    /**
     * Weak, so this static field does not keep the dialog and its activity reachable; once the
     * dialog is collected, close treats it as absent.
     */
    private static WeakReference<ToastLoading> sToastLoadingWeakReference = null;

    public static void showActivityLoading() {
        showActivityLoading(ResUtil.getString(R.string.loading_text), true);
    }

    public static void showActivityLoading(CharSequence message) {
        showActivityLoading(message, true);
    }

    public static void showActivityLoading(boolean cancelable) {
        showActivityLoading(ResUtil.getString(R.string.loading_text), cancelable);
    }

    public static void showActivityLoading(CharSequence message, boolean cancelable) {
        // Closing first means a second call replaces the old dialog instead of stacking a new one
        // on top of it.
        closeActivityLoading();
        try {
            Activity activity = ActivityUtils.getTopActivity();
            // With no activity, or one that is finishing, nothing is shown and the reference keeps
            // its old value.
            if (activity == null || activity.isFinishing())
                return;
            ToastLoading dialog = new ToastLoading(activity, message, cancelable);
            dialog.show();
            sToastLoadingWeakReference = new WeakReference<>(dialog);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void closeActivityLoading() {
        // Removing the deferred runnable first stops a show that was scheduled but has not yet run
        // from appearing after this close.
        getDelayLoadingHandler().removeCallbacks(getDelayLoadingRunnable());
        try {
            if (sToastLoadingWeakReference != null
                    && sToastLoadingWeakReference.get() != null)
                sToastLoadingWeakReference.get().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

//-----------------------------------
// 延迟显示加载框的runnable
//-----------------------------------

    private static Handler s_delayLoadingHandler = null;
    private static final Object s_lockObjForDelayLoadingHandler = new Object();
    /**
     * Returns one shared runnable that shows the default loading text as cancelable; because the
     * same instance is returned every time, removeCallbacks in closeActivityLoading can match it.
     */
    public static Runnable getDelayLoadingRunnable() {
        if (s_delayRunnable == null) {
            synchronized (s_lockObjForDelayRunnable) {
                if (s_delayRunnable == null) {
                    s_delayRunnable = new Runnable() {
                        public void run() {
                            ToastLoading.showActivityLoading(ResUtil.getString(R.string.loading_text));
                        }
                    };
                }
            }
        }
        return s_delayRunnable;
    }
    /**
     * new Handler() binds to the Looper of the thread making the first call, so that thread needs
     * a Looper, and posted runnables run on it.
     */
    public static Handler getDelayLoadingHandler() {
        if (s_delayLoadingHandler == null) {
            synchronized (s_lockObjForDelayLoadingHandler) {
                if (s_delayLoadingHandler == null) {
                    s_delayLoadingHandler = new Handler();
                }
            }
        }
        return s_delayLoadingHandler;
    }

    private static Runnable s_delayRunnable = null;
    private static final Object s_lockObjForDelayRunnable = new Object();

    public ToastLoading(Context context, CharSequence message, boolean cancelable) {
        super(context, R.style.ProgressHUD);
        setContentView(R.layout.dialog_progress_hud);
        // An empty message hides the text view, leaving only the spinner.
        if (EmptyUtils.isEmpty(message)) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
        }
        setCancelable(cancelable);
        // One flag drives both back-key cancel and touch-outside cancel.
        setCanceledOnTouchOutside(cancelable);
        if (getWindow() != null) {
            // Centers the window and sets the dim behind it to 0.2 on a scale where 0 is no
            // dimming and 1 is fully dark.
            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            getWindow().setAttributes(lp);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain; AnimationDrawable.start has no effect while the animation is
        // already running.
        if (hasFocus) {
            ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
            AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
            spinner.start();
        }
    }

    public void setMessage(CharSequence message) {
        // A null or empty message leaves the current text and visibility unchanged, unlike the
        // constructor, which hides the view.
        if (message != null && message.length() > 0) {
            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }
}
