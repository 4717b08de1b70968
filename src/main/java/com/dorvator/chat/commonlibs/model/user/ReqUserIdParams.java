/*
 * Query body holding one user id as a long, fixed at construction.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * One user id.
 */
public class ReqUserIdParams implements Serializable {

    private long userId;

    public ReqUserIdParams(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
