/*
 * Request body that names one activity by its number, adding only that field to what
 * ReqDataBaseModel carries; null is stored as given.
 */
package com.dorvator.chat.commonlibs.model.golden;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class JoinGoldenData extends ReqDataBaseModel {
    private String activityNo;

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public JoinGoldenData(String activityNo) {
        this.activityNo = activityNo;
    }
}
