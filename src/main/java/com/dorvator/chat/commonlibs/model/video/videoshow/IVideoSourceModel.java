/*
 * Contract for a playable item: source kind, player UrlSource, cover image and string key.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import com.aliyun.player.source.UrlSource;

/**
 * 视频播放源数据基础接口
 *
 */
public interface IVideoSourceModel {
    VideoSourceType getSourceType();
    UrlSource getUrlSource();
    String getFirstFrame();
    String getUUID();
}
