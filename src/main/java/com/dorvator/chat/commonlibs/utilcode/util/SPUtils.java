/*
 * A single instance over the SharedPreferences file "spUtils", which every put and get looks up
 * through the application context. Each put applies its edit asynchronously. Serializable values
 * become Base64 text stored through the String put, so they share the string keys and can also be
 * read back as plain strings.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's SharedPreferences. Serializable values are stored as Base64 of their Java
 * serialisation.
 */
public final class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so a new Application (a restart) gets its own preferences.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a later get in the
        // same process already sees the value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, Serializable value) {
        // Storing null removes the key, so a later read gets null rather than an old value.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the Base64 on one line, and the read side decodes with the same flag.
            put(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A value that fails to serialise is printed and skipped, leaving any earlier value
            // under the key in place.
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Returns null when nothing is stored, the value cannot be read, or it is of another class.
     */
    public <T> T getSerializableOrParcelable(String key, Class<T> clazz) {
        String text = sp().getString(key, null);
        // Null or empty text is treated as nothing stored, without trying to decode it.
        if (text == null || text.isEmpty()) return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object obj = ois.readObject();
            ois.close();
            // isInstance turns a stored value of another type into null instead of throwing
            // ClassCastException.
            return clazz.isInstance(obj) ? clazz.cast(obj) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
