/*
 * Shows a long toast through the application context, so any Context passed in works.
 */
package com.dorvator.chat.commonlibs.picture.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastManage {
    public static void s(Context mContext, String s) {
        Toast.makeText(mContext.getApplicationContext(), s,
                Toast.LENGTH_LONG).show();
    }


}
