// Stand-in for the NetEase IM SDK (NIM): status bar notification settings (kept, not acted on).
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public boolean notificationFolded;
    public boolean showBadge;
    public boolean titleOnlyShowAppName;
    public int ledARGB;
    public int ledOffMs;
    public int ledOnMs;
    public int notificationColor;
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
    public String notificationSound;
}
