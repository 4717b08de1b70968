/*
 * Request body naming the target user media item by a String id. The value is stored unchecked, so
 * a null id passes through to whatever sends the body.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqClickPraise extends ReqDataBaseModel implements Serializable {

    private String targetUserMediaId;

    public ReqClickPraise(String targetUserMediaId) {
        this.targetUserMediaId = targetUserMediaId;
    }

    public String getTargetUserMediaId() {
        return targetUserMediaId;
    }

    public void setTargetUserMediaId(String targetUserMediaId) {
        this.targetUserMediaId = targetUserMediaId;
    }
}
