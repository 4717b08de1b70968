/*
 * Holds the same activity number and watch time pair as GoldenAddData, but as a plain Serializable
 * object that does not extend ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.golden;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes the stream identity from the class shape, so
 * adding or renaming a field changes it.
 */
public class GoldenAddStatusData implements Serializable {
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

    public GoldenAddStatusData(String activityNo, int watchTime) {
        this.activityNo = activityNo;
        this.watchTime = watchTime;
    }
}
