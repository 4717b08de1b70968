/*
 * Path helpers built on getFileByPath, which turns a null or blank path into null so that every
 * caller can reject it with one check. The create and delete helpers report success as a boolean
 * instead of throwing. The audio and camera getters build directory paths and create the
 * directories before returning them.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    public static boolean isDir(String dirPath) {
        File file = getFileByPath(dirPath);
        return file != null && file.isDirectory();
    }

    public static boolean createOrExistsDir(String dirPath) {
        File file = getFileByPath(dirPath);
        // An existing path counts only if it is a directory; an existing plain file at that path
        // gives false.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createFileByDeleteOldFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) return false;
        // If an old file cannot be deleted, the method stops, so createNewFile never runs over a
        // stale file.
        if (file.exists() && !file.delete()) return false;
        File parent = file.getParentFile();
        // Missing parent directories are created first, because createNewFile fails without them.
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(String filePath) {
        File file = getFileByPath(filePath);
        // A path that does not exist counts as deleted.
        return file != null && (!file.exists() || deleteFile(file));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            // Children are deleted first because File.delete fails on a non-empty directory; their
            // results are ignored, so any failure shows only in the parent's result.
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }

    public static String getFileName(String filePath) {
        if (filePath == null) return "";
        // Uses the platform separator. For example, "/a/b/c.mp3" gives "c.mp3", and a path without
        // a separator is returned whole.
        int last = filePath.lastIndexOf(File.separator);
        return last == -1 ? filePath : filePath.substring(last + 1);
    }

    /**
     * Directory for downloaded and copied audio, ending with a separator.
     */
    public static String getAudioPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        // Falls back to internal files storage when external storage is unavailable.
        if (dir == null) dir = Utils.getApp().getFilesDir();
        String path = dir.getAbsolutePath() + File.separator + "audio" + File.separator;
        createOrExistsDir(path);
        return path;
    }

    /**
     * The camera directory that recorded videos are written to, ending with a separator.
     */
    public static String getCameraPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + "Camera" + File.separator;
        createOrExistsDir(path);
        return path;
    }
}
