/*
 * Deprecated serializable model of one user video: id, creation time string, praise and play
 * counts, draft flag, and resource and thumbnail URIs, all stored and returned unchanged.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

@Deprecated
public class UserVideoModel implements Serializable {
    private long id;
    private String creationTime;
    private int praiseNum;
    private int playCount;
    /**
     * 是否为草稿
     */
    private boolean isVideoDraft;
    private String resourceUri;
    private String resourceThumbnailUri;

    /**
     * The explicit no-arg constructor keeps default construction available once the two-argument
     * constructor is declared.
     */
    public UserVideoModel() {
    }

    /**
     * Sets only the draft flag and thumbnail; id and counts stay 0 and the other strings stay
     * null.
     */
    public UserVideoModel(boolean isVideoDraft, String resourceThumbnailUri) {
        this.isVideoDraft = isVideoDraft;
        this.resourceThumbnailUri = resourceThumbnailUri;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isVideoDraft() {
        return isVideoDraft;
    }

    /**
     * Bean-style names drop the field's is prefix: isVideoDraft() reads the flag and setVideoDraft
     * writes it.
     */
    public void setVideoDraft(boolean videoDraft) {
        isVideoDraft = videoDraft;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getResourceThumbnailUri() {
        return resourceThumbnailUri;
    }

    public void setResourceThumbnailUri(String resourceThumbnailUri) {
        this.resourceThumbnailUri = resourceThumbnailUri;
    }
}
