/*
 * Shows app-wide alert, list and checkbox dialogs on whichever activity is on top, from any
 * thread. Each show method posts a Runnable to the main Looper. The Runnable finds the top
 * activity, builds an AlertDialog, closes the previously tracked one through dismiss(), and stores
 * the new one in a weak reference. The shared alertDialog field is that single slot, so at most
 * one dialog from this class is tracked at a time, and clearOnDismiss empties it when the tracked
 * dialog closes by itself. The short overloads only fill in defaults and funnel into the
 * nine-argument showAlertDialog.
 */
package com.dorvator.chat.commonlibs.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.lang.ref.WeakReference;

public class DialogPretty {
    /**
     * Serves only as the monitor for the double-checked lock in getInstance(); callers receive
     * inst, a separate object.
     */
    private static final DialogPretty s_dialogPretty   = new DialogPretty();
    /**
     * volatile so that a thread seeing inst non-null in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile DialogPretty inst;

    /**
     * The one dialog most recently shown by this class; written on the main thread by the posted
     * Runnables and set to null by dismiss(). Being weak, it does not keep a dialog or its
     * activity alive.
     */
    private WeakReference<AlertDialog> alertDialog;

    /**
     * Clears the stored reference when the user closes a dialog, so a later dismiss() has nothing
     * stale to act on. A dialog's callback comes after it is closed, so it leaves alone a dialog
     * shown since then.
     */
    private final DialogInterface.OnDismissListener clearOnDismiss = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (alertDialog != null && alertDialog.get() == dialogInterface) {
                // The closed dialog no longer reports isShowing(), so dismiss() here in effect
                // only sets alertDialog to null.
                dismiss();
            }
        }
    };
    private DialogPretty() {
    }

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the first test from each creating one.
     */
    public static DialogPretty getInstance() {
        if (inst == null) {
            synchronized (s_dialogPretty) {
                if (inst == null)
                    inst = new DialogPretty();
            }
        }
        return inst;
    }

    /**
    * 将弹框放到主线程运行
   */
    public void showAlertDialog(boolean cancelable, String msg, String ensureString, final DialogInterface.OnClickListener ensureListener) {
        // Routes to the full overload with no title and a single positive button; cancel and
        // neutral labels are null, so those buttons are left out.
        showAlertDialog(cancelable, null, msg, ensureString, ensureListener, null, null, null, null);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(String msg, String ensureString, final DialogInterface.OnClickListener ensureListener) {
        // Always cancelable, so a back press or an outside tap closes the dialog.
        showAlertDialog(true, null, msg, ensureString, ensureListener, null, null, null, null);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(String title, String msg, String ensureString, final DialogInterface.OnClickListener ensureListener) {
        showAlertDialog(true, title, msg, ensureString, ensureListener, null, null, null, null);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(String msg, String ensureString, final DialogInterface.OnClickListener ensureListener,
                                String cancelString, final DialogInterface.OnClickListener cancleListener) {
        // Two-button form: ensure maps to the positive button, cancel to the negative one.
        showAlertDialog(true, null, msg, ensureString, ensureListener, cancelString, cancleListener, null, null);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(boolean cancelable, String msg, String ensureString, final DialogInterface.OnClickListener ensureListener,
                                String cancelString, final DialogInterface.OnClickListener cancleListener) {
        showAlertDialog(cancelable, null, msg, ensureString, ensureListener, cancelString, cancleListener, null, null);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(String title, String msg, String ensureString, final DialogInterface.OnClickListener ensureListener,
                                String cancelString, final DialogInterface.OnClickListener cancleListener) {
        showAlertDialog(true, title, msg, ensureString, ensureListener, cancelString, cancleListener, null, null);
    }


    /**
     * Passes an empty description, so the full overload sets no message and the checkbox view is
     * the only body.
     */
    public void showAlertDialogByNotTips(String title, String ensureString, final DialogInterface.OnClickListener ensureListener,
                                         String cancelString, final DialogInterface.OnClickListener cancleListener, final CompoundButton.OnCheckedChangeListener onCheckedChangeListener, boolean checked) {
        showAlertDialogByNotTips(title, "", ensureString, ensureListener, cancelString, cancleListener, onCheckedChangeListener, checked);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialogByNotTips(final String title, final String desc, final String ensureString, final DialogInterface.OnClickListener ensureListener,
                                         final String cancelString, final DialogInterface.OnClickListener cancleListener, final CompoundButton.OnCheckedChangeListener onCheckedChangeListener, final boolean checked) {
        // The dialog is built on the main thread when its Looper runs the post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();
                // Without a live activity there is no window to attach to, so the request is
                // dropped rather than queued.
                if(activity == null || activity.isFinishing())
                    return;
                // Unlike the other builders, this one gets no setCancelable call, so the
                // AlertDialog.Builder default of cancelable applies.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                if (!TextUtils.isEmpty(title))
                    builder.setTitle(title);
                if (!TextUtils.isEmpty(desc))
                    builder.setMessage(desc);
                // A button appears only when its label is non-empty; otherwise its listener is
                // ignored.
                if (!TextUtils.isEmpty(ensureString))
                    builder.setPositiveButton(ensureString, ensureListener);
                if (!TextUtils.isEmpty(cancelString))
                    builder.setNegativeButton(cancelString, cancleListener);
                builder.setOnDismissListener(clearOnDismiss);
                // Inflated with no parent because the builder attaches it as the dialog's custom
                // view.
                View view = LayoutInflater.from(activity).inflate(R.layout.not_tips_checkbox, null);
                CheckBox checkBox = view.findViewById(R.id.CheckBox);
                // The initial state is set before the listener is attached, so it is not reported
                // as a change.
                checkBox.setChecked(checked);
                // The wrapper lets callers pass a null listener; toggles are then simply not
                // reported.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(compoundButton, b);
                        }
                    }
                });
                builder.setView(view);
                try {
                    // Closes any earlier dialog first; its dismiss listener then finds another
                    // dialog stored, or none, and does nothing.
                    dismiss();
                    alertDialog = new WeakReference<>(builder.show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(boolean cancelable, String[] items, final DialogInterface.OnClickListener listener) {
        // An empty title makes the four-argument overload skip setTitle.
        showAlertDialog(cancelable, "", items, listener);
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(final boolean cancelable, final String title, final String[] items, final DialogInterface.OnClickListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();
                if(activity == null || activity.isFinishing())
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(cancelable);
                if(EmptyUtils.isNotEmpty(title))
                    builder.setTitle(title);
                // Forwards the tapped row's index into items. AlertDialog closes a list dialog
                // after a row tap, which then fires clearOnDismiss.
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        listener.onClick(dialogInterface, i);
                    }
                });
                builder.setOnDismissListener(clearOnDismiss);
                try {
                    dismiss();
                    alertDialog = new WeakReference<>(builder.show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将弹框放到主线程运行
     */
    public void showAlertDialog(final boolean cancelable, final String title, final String msg, final String ensureString, final DialogInterface.OnClickListener ensureListener,
                                final String cancelString, final DialogInterface.OnClickListener cancleListener, final String neutralString, final DialogInterface.OnClickListener neutralListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getTopActivity();
                if(activity == null || activity.isFinishing())
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // With false, back presses and outside taps are blocked, so a button or dismiss()
                // must close it.
                builder.setCancelable(cancelable);
                if (!TextUtils.isEmpty(title))
                    builder.setTitle(title);
                if (!TextUtils.isEmpty(msg))
                    builder.setMessage(msg);
                if (!TextUtils.isEmpty(ensureString))
                    builder.setPositiveButton(ensureString, ensureListener);
                if (!TextUtils.isEmpty(cancelString))
                    builder.setNegativeButton(cancelString, cancleListener);
                // The neutral button is reachable only through this overload, since every shorter
                // one passes null for it.
                if (!TextUtils.isEmpty(neutralString))
                    builder.setNeutralButton(neutralString, neutralListener);
                builder.setOnDismissListener(clearOnDismiss);
                try {
                    dismiss();
                    alertDialog = new WeakReference<>(builder.show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Closes the tracked dialog only when it still exists and is showing, then drops the reference
     * in either case. An exception, for example from a window already gone, is printed and leaves
     * the field as it was.
     */
    public void dismiss() {
        try {
            if (alertDialog != null && alertDialog.get() != null && alertDialog.get().isShowing()) {
                alertDialog.get().dismiss();
            }
            alertDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
