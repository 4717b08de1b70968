/*
 * Request model carrying the same resetAdvertisement text flag as ReqFirstQueryPushVideo, but
 * built on ReqDataBaseModel. The flag must be passed to its only constructor.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqGenerateVideoQueueModel extends ReqDataBaseModel {
    private String resetAdvertisement;

    public ReqGenerateVideoQueueModel(String resetAdvertisement) {
        this.resetAdvertisement = resetAdvertisement;
    }

    public String getResetAdvertisement() {
        return resetAdvertisement;
    }

    public void setResetAdvertisement(String resetAdvertisement) {
        this.resetAdvertisement = resetAdvertisement;
    }
}
