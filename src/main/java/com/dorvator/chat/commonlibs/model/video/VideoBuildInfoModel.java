/*
 * Serializable holder for one watermark resource URI string. The value is stored and returned
 * unchanged with no validation and is null until set.
 */
package com.dorvator.chat.commonlibs.model.video;

import java.io.Serializable;

public class VideoBuildInfoModel implements Serializable {

    private String watermarkResourceUri;

    public String getWatermarkResourceUri() {
        return watermarkResourceUri;
    }

    public void setWatermarkResourceUri(String watermarkResourceUri) {
        this.watermarkResourceUri = watermarkResourceUri;
    }
}
