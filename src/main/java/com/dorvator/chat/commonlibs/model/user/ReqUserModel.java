package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * Looks one user up by id.
 */
public class ReqUserModel implements Serializable {

    private long id;

    /**
     * Named id, unlike ReqUserIdParams, which names it userId.
     */
    public ReqUserModel(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
