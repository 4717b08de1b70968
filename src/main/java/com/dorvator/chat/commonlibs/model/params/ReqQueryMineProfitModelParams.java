/*
 * Adds no fields of its own; the request body is only what ReqDataBaseModel carries.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqQueryMineProfitModelParams extends ReqDataBaseModel implements Serializable {
    public ReqQueryMineProfitModelParams() {
    }
}
