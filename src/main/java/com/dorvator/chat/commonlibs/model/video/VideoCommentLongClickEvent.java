/*
 * Plain event object pairing a comment with two list positions, an outer and an inner index. The
 * values are set at construction and can be replaced through setters. Unlike the surrounding
 * models, it is not Serializable.
 */
package com.dorvator.chat.commonlibs.model.video;

public class VideoCommentLongClickEvent {

    private int outerItemPosition;
    private int innerItemPosition;
    private VideoCommentModel videoCommentModel;

    /**
     * Positions are stored without range checks, and nothing here ties the inner index to the
     * outer one or to the comment.
     */
    public VideoCommentLongClickEvent(int outerItemPosition, int innerItemPosition, VideoCommentModel videoCommentModel) {
        this.outerItemPosition = outerItemPosition;
        this.innerItemPosition = innerItemPosition;
        this.videoCommentModel = videoCommentModel;
    }

    public int getOuterItemPosition() {
        return outerItemPosition;
    }

    public void setOuterItemPosition(int outerItemPosition) {
        this.outerItemPosition = outerItemPosition;
    }

    public int getInnerItemPosition() {
        return innerItemPosition;
    }

    public void setInnerItemPosition(int innerItemPosition) {
        this.innerItemPosition = innerItemPosition;
    }

    public VideoCommentModel getVideoCommentModel() {
        return videoCommentModel;
    }

    public void setVideoCommentModel(VideoCommentModel videoCommentModel) {
        this.videoCommentModel = videoCommentModel;
    }
}
