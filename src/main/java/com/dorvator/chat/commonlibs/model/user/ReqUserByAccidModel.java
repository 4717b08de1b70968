/*
 * Query body listing IM account ids. The single-id constructor wraps its argument with
 * Collections.singletonList, so the list that instance returns cannot be added to.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Looks users up by IM account.
 */
public class ReqUserByAccidModel implements Serializable {

    private List<String> accids;

    public ReqUserByAccidModel(List<String> accids) {
        this.accids = accids;
    }

    public List<String> getAccids() {
        return accids;
    }

    public ReqUserByAccidModel(String accid) {
        this(Collections.singletonList(accid));
    }
}
