/*
 * Carries the query parameters for exploring users, holding one string of ids to exclude that is
 * stored and returned unchanged.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * 探索用户的查询参数
 */
public class CurrentExploreUserParams implements Serializable {
    private String excludeIds;

    public String getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(String excludeIds) {
        this.excludeIds = excludeIds;
    }
}
