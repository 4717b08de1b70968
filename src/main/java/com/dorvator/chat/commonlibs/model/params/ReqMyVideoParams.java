/*
 * Query body holding one album type string, given in the constructor and read back by its getter.
 * There is no setter.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;

/**
 * Own media of one album type.
 */
public class ReqMyVideoParams implements Serializable {

    private String albumType;

    public ReqMyVideoParams(String albumType) {
        this.albumType = albumType;
    }

    public String getAlbumType() {
        return albumType;
    }
}
