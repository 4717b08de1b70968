/*
 * Query fields for fetching video comments: a business id, a first element id, an interaction id
 * and a list of ids. Every field is a boxed Long or a List, and there is no constructor, so an
 * unset field is null, which is distinct from 0L.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.util.List;

public class ReqGetVideoCommentParams {
    private Long associatedBizId;
    private Long firstElementId;
    private Long userCommentInteractionId;
    /**
     * The caller's list is stored as is; no copy is made.
     */
    private List<Long> idList;

    public Long getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(Long associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public Long getFirstElementId() {
        return firstElementId;
    }

    public void setFirstElementId(Long firstElementId) {
        this.firstElementId = firstElementId;
    }

    public Long getUserCommentInteractionId() {
        return userCommentInteractionId;
    }

    public void setUserCommentInteractionId(Long userCommentInteractionId) {
        this.userCommentInteractionId = userCommentInteractionId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
