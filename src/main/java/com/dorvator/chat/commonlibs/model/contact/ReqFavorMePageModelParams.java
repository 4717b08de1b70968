/*
 * Serializable request parameter holding one show-status string, which is set by the constructor
 * or the setter and returned unchanged.
 */
package com.dorvator.chat.commonlibs.model.contact;

import java.io.Serializable;

public class ReqFavorMePageModelParams implements Serializable {

    public ReqFavorMePageModelParams(String showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * 展示状态
     */
    private String showStatus;

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }
}
