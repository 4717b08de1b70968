/*
 * Request body naming one media item by its String id. The constructor stores it as given, null
 * included, and the setter can replace it.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class ReqSendWatched extends ReqDataBaseModel {

    private String touchedUserMediaId;

    public ReqSendWatched(String touchedUserMediaId) {
        this.touchedUserMediaId = touchedUserMediaId;
    }

    public String getTouchedUserMediaId() {
        return touchedUserMediaId;
    }

    public void setTouchedUserMediaId(String touchedUserMediaId) {
        this.touchedUserMediaId = touchedUserMediaId;
    }
}
