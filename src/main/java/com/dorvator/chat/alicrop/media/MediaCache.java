/*
 * Pairs one media folder with the list of media items it holds.
 */
package com.dorvator.chat.alicrop.media;

import com.aliyun.svideo.base.MediaInfo;

import java.util.List;

public class MediaCache {
    /**
     * 文件夹
     */
    public MediaDir dir;
    /**
     * 媒体文件
     */
    public List<MediaInfo>list;
}
