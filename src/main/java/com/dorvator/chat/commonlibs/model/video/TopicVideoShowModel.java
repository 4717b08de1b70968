/*
 * Serializable holder for a list of VideoShowModel items. The list is returned by reference
 * exactly as stored, so it is null until set.
 */
package com.dorvator.chat.commonlibs.model.video;

import com.dorvator.chat.commonlibs.model.video.videoshow.VideoShowModel;

import java.io.Serializable;
import java.util.List;

public class TopicVideoShowModel implements Serializable {

    private List<VideoShowModel> content;

    public List<VideoShowModel> getContent() {
        return content;
    }

    public void setContent(List<VideoShowModel> content) {
        this.content = content;
    }
}
