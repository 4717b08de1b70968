/*
 * Request parameters whose category starts as "VideoAlbum" on construction and can be replaced
 * through setCategory.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

public class ReqTouristParams {
    private String category;
    public ReqTouristParams() {
        setCategory("VideoAlbum");
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
