/*
 * Query body with a list of notice type strings, set once in the constructor and kept by
 * reference, not copied.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;
import java.util.List;

/**
 * The notice types to query.
 */
public class ReqCommentNoticeParams implements Serializable {

    private List<String> types;

    public ReqCommentNoticeParams(List<String> types) {
        this.types = types;
    }

    public List<String> getTypes() {
        return types;
    }
}
