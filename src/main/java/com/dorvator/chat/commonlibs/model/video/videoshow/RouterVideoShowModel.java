/*
 * Serializable wrapper around a list of VideoShowModel entries. The constructor stores the given
 * list reference without copying it, so later changes to that list show through here.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;
import java.util.List;

public class RouterVideoShowModel implements Serializable {
    public RouterVideoShowModel(List<VideoShowModel> videoShowModels) {
        this.videoShowModels = videoShowModels;
    }

    private List<VideoShowModel> videoShowModels;

    public List<VideoShowModel> getVideoShowModels() {
        return videoShowModels;
    }

    public void setVideoShowModels(List<VideoShowModel> videoShowModels) {
        this.videoShowModels = videoShowModels;
    }
}
