package com.dorvator.chat.commonlibs.model.music;

import java.io.Serializable;

/**
 * A local audio file from MediaStore; a bean whose path is null means "no music".
 */
public class MusicFileBean implements Serializable {

    public int id;
    public String title;
    public String displayName;
    public long duration;
    public long size;
    public String artist;
    /**
     * A null path marks the "no music" entry, so check it before opening the file.
     */
    public String path;
    /**
     * Public field, so it can also be set directly without setSelected.
     */
    public boolean selected;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
