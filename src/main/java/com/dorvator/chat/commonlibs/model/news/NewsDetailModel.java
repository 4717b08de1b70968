/*
 * Mutable bean for one news item and its author: ids, text fields, a list of thumbnail URLs and an
 * embedded UserSnapModel snapshot. Each field has a plain getter and setter, with no checks and no
 * copying.
 */
package com.dorvator.chat.commonlibs.model.news;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;

import java.io.Serializable;
import java.util.List;

/**
 * A news item with its author.
 */
public class NewsDetailModel implements Serializable {

    private long id;
    /**
     * Stored beside userSnapshot, but nothing in this class ties the two together, so setting one
     * leaves the other unchanged.
     */
    private long userId;
    private String title;
    private String content;
    private String url;
    /**
     * Null until set. The setter stores the caller's list reference, so later changes made through
     * either side are shared.
     */
    private List<String> thumbnailUrls;
    private UserSnapModel userSnapshot;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setThumbnailUrls(List<String> thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }

    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }
}
