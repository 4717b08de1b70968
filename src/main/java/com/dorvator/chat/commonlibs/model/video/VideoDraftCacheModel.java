/*
 * Serializable holder for a list of VideoInfoModel entries. The list is stored and returned by
 * reference and is null until set, so changes made through the getter affect this object.
 */
package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;
import java.util.List;

public class VideoDraftCacheModel implements Serializable {

    private List<VideoInfoModel> videoInfoModelList;

    public List<VideoInfoModel> getVideoInfoModelList() {
        return videoInfoModelList;
    }

    public void setVideoInfoModelList(List<VideoInfoModel> videoInfoModelList) {
        this.videoInfoModelList = videoInfoModelList;
    }
}
