/*
 * Serializable request carrying one long, userVideoQueueIdBegin, set through the constructor.
 * Being a primitive it cannot be null, and it holds 0 only if 0 is passed.
 */
package com.dorvator.chat.commonlibs.model.video.videoshow;

import java.io.Serializable;

public class ReqQueryPushVideo  implements Serializable {
    public ReqQueryPushVideo(long userVideoQueueIdBegin) {
        this.userVideoQueueIdBegin = userVideoQueueIdBegin;
    }

    private long userVideoQueueIdBegin;


    public long getUserVideoQueueIdBegin() {
        return userVideoQueueIdBegin;
    }

    public void setUserVideoQueueIdBegin(long userVideoQueueIdBegin) {
        this.userVideoQueueIdBegin = userVideoQueueIdBegin;
    }
}
