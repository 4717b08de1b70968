/*
 * Reports video viewing behaviour, the time spent on a video page and the browse count, nested in
 * a VideoContent object under the content field.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqUserBehabiourModel extends ReqDataBaseModel {
    private VideoContent content;

    /**
     * The order is duration, then count, the same as in VideoContent's constructor; both are long,
     * so a swapped call compiles silently.
     */
    public ReqUserBehabiourModel(long videoShowPageDuration, long videoShowBrowseCount) {
        setContent(new VideoContent(videoShowPageDuration, videoShowBrowseCount));
    }

    public void setContent(VideoContent content) {
        this.content = content;
    }

    public VideoContent getContent() {
        return content;
    }

    /**
     * A static nested class, so it holds no reference to an outer instance and can be built on its
     * own.
     */
    public static class VideoContent {
        private long videoShowBrowseCount;
        private long videoShowPageDuration;

        public VideoContent(long videoShowPageDuration, long videoShowBrowseCount) {
            setVideoShowPageDuration(videoShowPageDuration);
            setVideoShowBrowseCount(videoShowBrowseCount);
        }

        public long getVideoShowBrowseCount() {
            return videoShowBrowseCount;
        }

        public void setVideoShowBrowseCount(long videoShowBrowseCount) {
            this.videoShowBrowseCount = videoShowBrowseCount;
        }

        public long getVideoShowPageDuration() {
            return videoShowPageDuration;
        }

        public void setVideoShowPageDuration(long videoShowPageDuration) {
            this.videoShowPageDuration = videoShowPageDuration;
        }
    }
}
