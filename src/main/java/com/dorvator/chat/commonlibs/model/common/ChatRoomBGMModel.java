/*
 * Groups a category name and cover link with its list of MusicModel tracks.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * One category of room background music with its tracks.
 */
public class ChatRoomBGMModel implements Serializable {

    private String category;
    private String coverUrl;
    private List<MusicModel> musicModelList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<MusicModel> getMusicModelList() {
        return musicModelList;
    }

    /**
     * The setter keeps the caller's own list, not a copy, so later changes to that list show up
     * here. The list is null until set.
     */
    public void setMusicModelList(List<MusicModel> musicModelList) {
        this.musicModelList = musicModelList;
    }
}
