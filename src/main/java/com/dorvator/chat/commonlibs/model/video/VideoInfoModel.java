/*
 * Serializable record of one local draft: when it was drafted, the resource and thumbnail URIs, a
 * description and a checked flag, each behind a plain getter and setter.
 */
package com.dorvator.chat.commonlibs.model.video;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

/**
 * A local video draft.
 */
public class VideoInfoModel implements Serializable {

    private long draftTime;
    private String resourceUri;
    private String resourceThumbnailUri;
    private String description;
    /**
     * Defaults to false and changes only through setChecked.
     */
    private boolean checked;

    public long getDraftTime() {
        return draftTime;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Printing a draft hands the whole object to GsonUtils.toJson, so log output comes from
        // that call rather than from Object's default toString.
        return GsonUtils.toJson(this);
    }
}
