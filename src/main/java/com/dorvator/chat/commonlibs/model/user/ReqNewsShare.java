/*
 * Query body holding one news id, fixed at construction.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * News lookup.
 */
public class ReqNewsShare implements Serializable {

    private long id;

    public ReqNewsShare(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
