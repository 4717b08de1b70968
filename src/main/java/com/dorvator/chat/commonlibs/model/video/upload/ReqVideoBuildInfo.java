/*
 * Carries a video's thumbnail URI, id and vendor text as a Serializable bean. It has only the
 * implicit no-argument constructor, so every field starts null until its setter runs.
 */
package com.dorvator.chat.commonlibs.model.video.upload;

import java.io.Serializable;

public class ReqVideoBuildInfo implements Serializable {
    private String firstThumbnailUri;//视频截图
    private String videoId;
    private String vendor;

    public String getFirstThumbnailUri() {
        return firstThumbnailUri;
    }

    public void setFirstThumbnailUri(String firstThumbnailUri) {
        this.firstThumbnailUri = firstThumbnailUri;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
