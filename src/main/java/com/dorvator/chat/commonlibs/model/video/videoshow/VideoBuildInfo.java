/*
 * Holds a video's cover data: a watermark image, a first-frame thumbnail and the pixel size.
 * getFirstThumbnailUri strips any query string, so VideoShowModel's cover lookups receive the bare
 * path.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.io.Serializable;

public class VideoBuildInfo implements Serializable {
    private String watermarkResourceUri; //瀑布流上水印图
    private String firstThumbnailUri;//视频截图
    private int videoWidth;//视频宽度
    private int videoHeight;//视频高度

    public VideoBuildInfo(String firstThumbnailUri) {
        this.firstThumbnailUri = firstThumbnailUri;
    }

    /**
     * Leaves both URIs null and the width and height at 0.
     */
    public VideoBuildInfo() {
    }

    public String getWatermarkResourceUri() {
        return watermarkResourceUri;
    }

    public void setWatermarkResourceUri(String watermarkResourceUri) {
        this.watermarkResourceUri = watermarkResourceUri;
    }

    /**
     * Cuts at the first '?', so "cover.jpg?w=1" gives "cover.jpg" and "a?b?c" gives "a". A value
     * without '?' is returned as stored, and the field itself keeps the full text.
     */
    public String getFirstThumbnailUri() {
        if (EmptyUtils.isNotEmpty(firstThumbnailUri) && firstThumbnailUri.contains("?")) {
            return firstThumbnailUri.substring(0, firstThumbnailUri.indexOf("?"));
        }
        return firstThumbnailUri;
    }

    public void setFirstThumbnailUri(String firstThumbnailUri) {
        this.firstThumbnailUri = firstThumbnailUri;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
