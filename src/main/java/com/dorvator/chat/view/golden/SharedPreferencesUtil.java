package com.dorvator.chat.view.golden;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences store, opened by getInstance and read/written by key (values kept as strings).
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sp;

    /**
     * Must run before getData or putData. A later call switches every read and write to the new
     * store.
     */
    public static void getInstance(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Object getData(String key, Object defValue) {
        // Always returns a String: a default of 5 comes back as "5", and a null default as "null".
        return sp.getString(key, String.valueOf(defValue));
    }

    public static void putData(String key, Object value) {
        sp.edit().putString(key, String.valueOf(value)).apply();
    }
}
