/*
 * Wraps a list of banner entries, each pairing an image URL with a target URL, in plain mutable
 * beans. Both classes implement Serializable, so a whole banner list can be passed as one
 * serialized object.
 */
package com.dorvator.chat.commonlibs.model.news;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of the discover page.
 */
public class BannerModel implements Serializable {

    private List<BannerDataModel> content;

    public List<BannerDataModel> getContent() {
        return content;
    }

    public void setContent(List<BannerDataModel> content) {
        this.content = content;
    }

    /**
     * Static, so an entry can be created and serialized without an enclosing BannerModel instance.
     */
    public static class BannerDataModel implements Serializable {
        private String imageUrl;
        private String url;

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
    }
}
