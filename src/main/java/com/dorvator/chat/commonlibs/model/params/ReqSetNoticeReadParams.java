/*
 * Request body listing notice type strings. It extends ReqDataBaseModel and keeps the
 * constructor's list by reference.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.util.List;

/**
 * Marks the notices of these types read.
 */
public class ReqSetNoticeReadParams extends ReqDataBaseModel {

    private List<String> types;

    public ReqSetNoticeReadParams(List<String> types) {
        this.types = types;
    }

    public List<String> getTypes() {
        return types;
    }
}
