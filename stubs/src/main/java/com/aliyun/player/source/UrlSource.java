// Stand-in for the Aliyun player SDK (AliPlayer): a video source given by URL.
package com.aliyun.player.source;

public class UrlSource {
    private String uri, title, coverPath;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
