package com.dorvator.chat.commonlibs.picture.entity;

import java.io.Serializable;

/**
 * A picked image or video: path is the original file (or its content uri), compressPath the
 * compressed and cropped copy, or null when the picker did not make one.
 */
public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
