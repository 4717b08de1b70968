/*
 * Request body that pairs an activity number with a whole-number watch time, and extends
 * ReqDataBaseModel so these two fields travel with whatever that base class carries.
 */
package com.dorvator.chat.commonlibs.model.golden;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

public class GoldenAddData extends ReqDataBaseModel {
    private String activityNo;
    private int watchTime;

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * Both values are stored unchecked, so a null activityNo or a negative watchTime is kept as
     * given.
     */
    public GoldenAddData(String activityNo, int watchTime) {
        this.activityNo = activityNo;
        this.watchTime = watchTime;
    }
}
