package com.dorvator.chat.alicrop.media;

/**
 * A media folder: its name, the first file's thumbnail and the number of files in it.
 */
public class MediaDir {
    /**
     * 1-based order of first appearance; "全部视频" keeps 0.
     */
    public int id;
    public String dirName;
    public String thumbnailUrl;
    public String videoPath;
    public int fileCount;
}
