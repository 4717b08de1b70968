/*
 * Serializable record of share-code details: a long id, a thumbnail URI string and two snapshot
 * objects of different types. All are exposed through plain getters and setters with no derived
 * values.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.model.chatroom.UserSnapModel;

import java.io.Serializable;

/**
 * 功能描述：分享码详情
 */
public class ShareVideoIdCodeModel implements Serializable {
    private long id;
    /**
     * Typed ShareUserSnapshot, distinct from userSnapshot below, which is a UserSnapModel; the two
     * are set and read independently.
     */
    private ShareUserSnapshot shareUserSnapshot;
    private String resourceThumbnailUri;
    private UserSnapModel userSnapshot;
    public ShareUserSnapshot getShareUserSnapshot() {
        return shareUserSnapshot;
    }

    public void setShareUserSnapshot(ShareUserSnapshot shareUserSnapshot) {
        this.shareUserSnapshot = shareUserSnapshot;
    }

    public String getResourceThumbnailUri() {
        return resourceThumbnailUri;
    }

    public void setResourceThumbnailUri(String resourceThumbnailUri) {
        this.resourceThumbnailUri = resourceThumbnailUri;
    }



    public UserSnapModel getUserSnapshot() {
        return userSnapshot;
    }

    public void setUserSnapshot(UserSnapModel userSnapshot) {
        this.userSnapshot = userSnapshot;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
