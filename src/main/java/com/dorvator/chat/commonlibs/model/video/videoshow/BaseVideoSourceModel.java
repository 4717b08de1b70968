/*
 * Default IVideoSourceModel whose every method returns null, so a subclass such as VideoShowModel
 * overrides only what it can supply; callers must handle null results.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import com.aliyun.player.source.UrlSource;

public abstract class BaseVideoSourceModel implements IVideoSourceModel {
    @Override
    public VideoSourceType getSourceType() {
        return null;
    }

    @Override
    public UrlSource getUrlSource() {
        return null;
    }

    @Override
    public String getFirstFrame() {
        return null;
    }

    @Override
    public String getUUID() {
        return null;
    }
}
