/*
 * Copies an input stream into a file in 8 KB chunks, after FileUtils has deleted any old file and
 * created an empty one with its parent directories.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromIS(String filePath, InputStream is) {
        return writeFileFromIS(FileUtils.getFileByPath(filePath), is);
    }

    /**
     * Replaces the file with the stream's content and closes the stream.
     */
    public static boolean writeFileFromIS(File file, InputStream is) {
        // A null file or stream, or a failure to recreate the file, returns false before the
        // stream is read or closed.
        if (file == null || is == null || !FileUtils.createFileByDeleteOldFile(file.getAbsolutePath())) return false;
        // Declaring the passed stream in try-with-resources closes it together with the output, on
        // success or failure.
        try (InputStream in = is; OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) os.write(buffer, 0, len);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
