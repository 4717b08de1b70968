/*
 * Serializable request with one text flag. The only constructor takes that flag, so there is no
 * no-argument constructor, and the value is a String rather than a boolean.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;

public class ReqFirstQueryPushVideo implements Serializable {

    /**
     * 【重置视频列表】true-是 false-否
     */
    private String resetAdvertisement;

    public String getResetAdvertisement() {
        return resetAdvertisement;
    }

    public void setResetAdvertisement(String resetAdvertisement) {
        this.resetAdvertisement = resetAdvertisement;
    }

    public ReqFirstQueryPushVideo(String resetAdvertisement) {
        this.resetAdvertisement = resetAdvertisement;
    }
}
