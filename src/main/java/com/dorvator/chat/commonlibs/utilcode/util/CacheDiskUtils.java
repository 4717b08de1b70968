/*
 * Keeps one instance per cache name in a static map. Each key's value is written with Java
 * serialisation to its own file, in a subdirectory of the app cache directory named after the
 * cache. Write and read failures are printed and swallowed, so a failed read returns null.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A named cache of Serializable values, one file per key under the app's cache directory.
 */
public final class CacheDiskUtils {

    private static final Map<String, CacheDiskUtils> CACHES = new HashMap<>();
    private final String cacheName;

    private CacheDiskUtils(String cacheName) {
        this.cacheName = cacheName;
    }

    /**
     * Synchronized so that concurrent callers asking for the same name all get one shared
     * instance.
     */
    public static synchronized CacheDiskUtils getInstance(String cacheName) {
        CacheDiskUtils cache = CACHES.get(cacheName);
        if (cache == null) {
            cache = new CacheDiskUtils(cacheName);
            CACHES.put(cacheName, cache);
        }
        return cache;
    }

    private File file(String key) {
        File dir = new File(Utils.getApp().getCacheDir(), cacheName);
        // Called on every access, so the directory is recreated if the cache directory was
        // cleared; its result is not checked.
        dir.mkdirs();
        // The name is "cdu_" plus the hex of the key's hashCode, which gives a file-system-safe
        // name for any key text.
        return new File(dir, "cdu_" + Integer.toHexString(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            oos.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getSerializable(String key) {
        File file = file(key);
        // A missing file means nothing was stored, so null is returned without trying to read.
        if (!file.exists()) return null;
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
