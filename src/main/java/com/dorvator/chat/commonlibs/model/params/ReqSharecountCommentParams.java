/*
 * Request body for a batch of count records, each a map from string keys to Long values. The list
 * is set through setList and stays null if never set.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;
import java.util.Map;

/**
 * Batch of video id to count records.
 */
public class ReqSharecountCommentParams extends ReqDataBaseModel {

    private List<Map<String, Long>> list;

    public List<Map<String, Long>> getList() {
        return list;
    }

    public void setList(List<Map<String, Long>> list) {
        this.list = list;
    }
}
