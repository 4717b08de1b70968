/*
 * Local message carrying a video operation code and the VideoShowModel it concerns. The codes are
 * distinct int constants from 1 to 6, and the constructor stores any int without checking it
 * against them.
 */
package com.dorvator.chat.commonlibs.model.video;

import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

public class VideoOperationLocalMessage {

    /*收藏视频*/
    public static final int LIKE_VIDEO = 0x1;
    /*取消收藏视频*/
    public static final int CANCEL_LIKE_VIDEO = 0x2;
    /*删除视频*/
    public static final int DELETE_VIDEO = 0x3;
    /*发布新视频*/
    public static final int PUBLISH_NEW_VIDEO = 0x4;
    /*草稿箱改变*/
    public static final int DRAFT_CHANGE = 0x5;
    /*改变默认显示数据*/
    public static final int CHANGE_DEFAULT_DATAA = 0x6;
    /**
     * String constant separate from the numeric operation codes, with the same text as its name.
     */
    public static final String VIDEO_OPERATION_LOCAL_MESSAGE = "VIDEO_OPERATION_LOCAL_MESSAGE";

    /**
     * Expected to hold one of the codes above, though nothing enforces it. videoShowModel may
     * likewise be null.
     */
    private int operationType;
    private VideoShowModel videoShowModel;

    public VideoOperationLocalMessage(int operationType, VideoShowModel videoShowModel) {
        this.operationType = operationType;
        this.videoShowModel = videoShowModel;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public VideoShowModel getVideoShowModel() {
        return videoShowModel;
    }

    public void setVideoShowModel(VideoShowModel videoShowModel) {
        this.videoShowModel = videoShowModel;
    }
}
