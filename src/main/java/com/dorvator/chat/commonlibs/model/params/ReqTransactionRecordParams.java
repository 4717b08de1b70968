/*
 * Query body holding the order status strings to list. They are fixed in the constructor, and the
 * list is kept as passed.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;
import java.util.List;

/**
 * The order statuses to list.
 */
public class ReqTransactionRecordParams implements Serializable {

    private List<String> statuses;

    public ReqTransactionRecordParams(List<String> statuses) {
        this.statuses = statuses;
    }

    public List<String> getStatuses() {
        return statuses;
    }
}
