/*
 * Serializable holder of a VideoShowModel list under the name data. The list reference is stored
 * as given and may be null.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;
import java.util.List;

public class VideoList implements Serializable {
    private List<VideoShowModel> data;

    public VideoList(List<VideoShowModel> data) {
        this.data = data;
    }

    public List<VideoShowModel> getData() {
        return data;
    }

    public void setData(List<VideoShowModel> data) {
        this.data = data;
    }
}
