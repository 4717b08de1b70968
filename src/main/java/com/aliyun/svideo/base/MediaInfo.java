package com.aliyun.svideo.base;

import java.io.Serializable;

/**
 * A video file found on the device.
 */
public class MediaInfo implements Serializable {
    /**
     * Serializable, so it can be put into an Intent or Bundle whole.
     */
    public int id;
    public String filePath;
    public String title;
    public String mimeType;
    public int duration;
    public long addTime;
    public String dirName;
}
