package com.dorvator.chat.commonlibs.utils.storage;

import android.content.Context;

import java.io.File;

/**
 * Sets up the root directory of the app's files; null means the app's external files directory
 * (or its internal one when external storage is missing).
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static void init(Context context, String rootPath) {
        File root;
        if (rootPath != null) {
            root = new File(rootPath);
        } else {
            // getExternalFilesDir(null) returns null when external storage is unavailable.
            File dir = context.getExternalFilesDir(null);
            root = dir != null ? dir : context.getFilesDir();
        }
        // mkdirs also creates any missing parent directories.
        if (!root.exists()) root.mkdirs();
    }
}
