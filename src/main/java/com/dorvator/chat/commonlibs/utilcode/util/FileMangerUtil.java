package com.dorvator.chat.commonlibs.utilcode.util;

import android.os.Environment;

public final class FileMangerUtil {

    /**
     * 100 MB = 104857600 bytes.
     */
    private static final long MIN_FREE_BYTES = 100L * 1024 * 1024;
    private static final FileMangerUtil INSTANCE = new FileMangerUtil();

    private FileMangerUtil() {
    }

    public static FileMangerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * True when external storage has at least 100 MB free for recording or editing video.
     */
    public boolean isSdcardSizeEnough() {
        // An unavailable path reports 0 usable bytes, which gives false.
        return Environment.getExternalStorageDirectory().getUsableSpace() >= MIN_FREE_BYTES;
    }
}
