/*
 * Shows one custom centered toast at a time, keeping it up for a time that grows with the message
 * length. Every overload funnels into showToast(String, int). That method cancels the previous
 * toast and builds a new one from the custom layout. It then reschedules the shared cancel
 * runnable on a static Handler for the time getMills computes. cancelToast posts that same
 * runnable to end the current toast early.
 */
package com.dorvator.chat.commonlibs.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

public class ToastMsg {
    private static Toast mToast = null;
    /**
     * Created when the class is first loaded, so it binds to that thread's Looper; the class must
     * first be touched on a thread that has one.
     */
    private static Handler mHandler = new Handler();
    /**
     * Reads mToast when it runs, so it cancels whichever toast is current at that moment, not the
     * one it was scheduled for.
     */
    private static Runnable cancelToastRunnable = new Runnable() {
        @Override
        public void run() {
            if (mToast != null)
                mToast.cancel();
        }
    };

    private ToastMsg() {

    }

    // -----------------------------------
    // showToast methods
    // -----------------------------------

    public static void showToast(String msg) {
        showToast(msg, 0);
    }

    public static void showToast(int idMsg) {
        showToast(idMsg, 0);
    }

    public static void showErrorToast(String msg) {
        showToast(msg, R.mipmap.icon_block_error);
    }

    public static void showErrorToast(int idMsg) {
        showToast(idMsg, R.mipmap.icon_block_error);
    }

    public static void showInfoToast(int idMsg) {
        showToast(idMsg, R.mipmap.icon_block_info);
    }

    public static void showInfoToast(String msg) {
        showToast(msg, R.mipmap.icon_block_info);
    }

    public static void showOKToast(int idMsg) {
        showToast(idMsg, R.mipmap.icon_block_ok);
    }

    public static void showOKToast(String msg) {
        showToast(msg, R.mipmap.icon_block_ok);
    }

    // -----------------------------------
    // other methods
    // -----------------------------------

    public static void showToast(int idMsg, int resId) {
        showToast(ResUtil.getString(idMsg), resId);
    }

    public static void showToast(String msg, int resId) {
        if (mToast != null) {
            // Cancelling the old toast first makes rapid calls replace each other instead of
            // waiting in line.
            mToast.cancel();
        }
        mToast = new Toast(Utils.getApp());

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(getToastLayout(msg, resId));
        mToast.setDuration(Toast.LENGTH_LONG);
        // Removing the pending cancel before posting a new one keeps an earlier, shorter timer
        // from cutting this toast off.
        mHandler.removeCallbacks(cancelToastRunnable);
        mHandler.postDelayed(cancelToastRunnable, getMills(msg));
        mToast.show();
    }

    public static int getMills(String msg) {
        int mills = 3000;
        if (EmptyUtils.isEmpty(msg))
            return mills;

        // msg.length() * 150 ms, a reading pace of 400 characters per minute. Example: 10
        // characters give 1500 ms, raised to the 3000 ms floor, and 40 characters give 6000 ms;
        // any message of 20 characters or fewer gets 3000.
        double millisecond = msg.length() * 60 * 1000.0 / 400;
        if (millisecond < 3000) {
            mills = 3000;
        } else {
            mills = (int) millisecond;
        }
        return mills;
    }

    public static void cancelToast() {
        // Posting rather than calling run directly makes the cancel happen on the handler's
        // thread.
        if (mHandler != null)
            mHandler.post(cancelToastRunnable);
    }


    private static View getToastLayout(String msg, int resId) {
        LayoutInflater inflater = (LayoutInflater) Utils.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.view_custom_toast, null);
        TextView text = (TextView) layout.findViewById(R.id.txt_msg);
        text.setText(msg);
        return layout;
    }

}
