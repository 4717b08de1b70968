/*
 * Query body listing the banner position strings to fetch, set once in the constructor and kept by
 * reference.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * The banner positions to query.
 */
public class BannerParams implements Serializable {

    private List<String> positions;

    public BannerParams(List<String> positions) {
        this.positions = positions;
    }

    public List<String> getPositions() {
        return positions;
    }
}
