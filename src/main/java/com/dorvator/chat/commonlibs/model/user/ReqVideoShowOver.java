/*
 * Request body wrapping one map from video id strings to status strings. The map is stored as
 * passed, not copied.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.Map;

/**
 * Videos played to the end, video id to "1".
 */
public class ReqVideoShowOver extends ReqDataBaseModel {

    private Map<String, String> map;

    public ReqVideoShowOver(Map<String, String> map) {
        this.map = map;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
