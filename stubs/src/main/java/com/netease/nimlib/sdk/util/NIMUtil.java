// Stand-in for the NetEase IM SDK (NIM): process helper (Robolectric runs one process).
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        // Always true here; the real helper compares the current process name.
        return true;
    }
}
