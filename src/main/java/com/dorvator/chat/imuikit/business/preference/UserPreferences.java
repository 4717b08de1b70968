/*
 * Saves status-bar notification configs as JSON strings in the private "UIKit" shared preferences
 * and reads them back. Nine fields are written, and getStatusConfig reads the same nine. The
 * entrance activity is not stored.
 */
package com.dorvator.chat.imuikit.business.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知栏提醒配置的本地存储
 */
public class UserPreferences {

    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    private static final String KEY_NOTIFICATION_CONFIG = "KEY_NOTIFICATION_CONFIG";

    /**
     * Null until a config has been saved. The entrance activity is not stored.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        // No saved string means null, which tells callers that nothing has been configured yet.
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // Keys absent from the JSON fall back to false for flags and 0 for numbers.
            config.notificationFolded = o.optBoolean("notificationFolded");
            config.showBadge = o.optBoolean("showBadge");
            config.titleOnlyShowAppName = o.optBoolean("titleOnlyShowAppName");
            config.ledARGB = o.optInt("ledARGB");
            config.ledOnMs = o.optInt("ledOnMs");
            config.ledOffMs = o.optInt("ledOffMs");
            config.notificationColor = o.optInt("notificationColor");
            config.notificationSmallIconId = o.optInt("notificationSmallIconId");
            // A null sound is never written as a key, so reading it falls back to null instead of
            // to an empty string.
            config.notificationSound = o.optString("notificationSound", null);
            return config;
        } catch (JSONException e) {
            // A corrupt stored string is reported as no config instead of throwing.
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        save(KEY_STATUS_BAR_NOTIFICATION_CONFIG, config);
    }

    /**
     * Stores this config under its own key, which is separate from the one getStatusConfig reads.
     */
    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        save(KEY_NOTIFICATION_CONFIG, config);
    }

    private static void save(String key, StatusBarNotificationConfig config) {
        JSONObject o = new JSONObject();
        try {
            o.put("notificationFolded", config.notificationFolded)
                .put("showBadge", config.showBadge)
                .put("titleOnlyShowAppName", config.titleOnlyShowAppName)
                .put("ledARGB", config.ledARGB)
                .put("ledOnMs", config.ledOnMs)
                .put("ledOffMs", config.ledOffMs)
                .put("notificationColor", config.notificationColor)
                .put("notificationSmallIconId", config.notificationSmallIconId)
                .put("notificationSound", config.notificationSound);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is written and the earlier stored value stays.
            return;
        }
        // apply writes in the background, so a read right after this returns the new value from
        // memory.
        getSharedPreferences().edit().putString(key, o.toString()).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return Utils.getApp().getSharedPreferences("UIKit", Context.MODE_PRIVATE);
    }
}
