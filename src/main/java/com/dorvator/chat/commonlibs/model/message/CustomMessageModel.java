/*
 * Holds a custom message's text, picture URL, link and link label as a mutable bean with one
 * getter and setter per field. toString hands the whole object to GsonUtils.toJson rather than
 * listing fields, so a field added later shows up there without touching toString.
 */
package com.dorvator.chat.commonlibs.model.message;

import com.dorvator.chat.commonlibs.utils.GsonUtils;

import java.io.Serializable;

/**
 * A system message with text, an optional picture and a link.
 */
public class CustomMessageModel implements Serializable {

    private String content;
    private String imageUrl;
    private String url;
    private String urlDescription;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDescription() {
        return urlDescription;
    }

    public void setUrlDescription(String urlDescription) {
        this.urlDescription = urlDescription;
    }

    @Override
    public String toString() {
        // Passes this instance itself, so the output follows the field values at the moment of the
        // call.
        return GsonUtils.toJson(this);
    }
}
