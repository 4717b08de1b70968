/*
 * Wraps a single activity number in a Serializable object; the constructor and setter store the
 * value unchecked, null included.
 */
package com.dorvator.chat.commonlibs.model.golden;

import java.io.Serializable;

public class GoldenStatusData implements Serializable {

    private String activityNo;

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public GoldenStatusData(String activityNo) {
        this.activityNo = activityNo;
    }
}
