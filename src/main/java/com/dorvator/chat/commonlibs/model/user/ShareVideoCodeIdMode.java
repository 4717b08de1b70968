/*
 * Serializable holder for a single share code string, which is stored and returned as given with
 * no validation or parsing.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * 功能描述：视频分享码
 */
public class ShareVideoCodeIdMode implements Serializable {
    /**
     * idCode : 666666
     */

    private String idCode;

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

}
