/*
 * Request body carrying one avatar URL. It extends ReqDataBaseModel and sets the URL only through
 * the constructor, since there is no setter.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * New avatar URL.
 */
public class ReqAvatarUploadParams extends ReqDataBaseModel {

    private String avatarUrl;

    public ReqAvatarUploadParams(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
