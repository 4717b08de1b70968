/*
 * A track name paired with the link to play it from. Both are plain strings, null until set, with
 * no format check on the link.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

/**
 * One background music track.
 */
public class MusicModel implements Serializable {

    private String musicName;
    private String musicUrl;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }
}
