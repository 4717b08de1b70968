/*
 * Mutable bean holding one picture's thumbnail URI string, with a plain getter and setter and no
 * format check.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * One uploaded picture.
 */
public class MineImageModel implements Serializable {

    private String resourceThumbnailUri;

    public String getResourceThumbnailUri() {
        return resourceThumbnailUri;
    }

    public void setResourceThumbnailUri(String resourceThumbnailUri) {
        this.resourceThumbnailUri = resourceThumbnailUri;
    }
}
