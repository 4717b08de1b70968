/*
 * Mutable bean for one entry of a news list: id, title, tag and thumbnail URLs, each with a plain
 * getter and setter and no validation.
 */
package com.dorvator.chat.commonlibs.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * One news item.
 */
public class NewsdataModel implements Serializable {

    private long id;
    private String title;
    private String tag;
    /**
     * Stored by reference and null until set, so code that reads it must handle a missing list.
     */
    private List<String> thumbnailUrls;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setThumbnailUrls(List<String> thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }
}
