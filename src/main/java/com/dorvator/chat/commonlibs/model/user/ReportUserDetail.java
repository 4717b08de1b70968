/*
 * Carries the id and type of the item being reported. The one-argument constructor fills type with
 * "Video", so new ReportUserDetail(42) has type "Video"; the two-argument constructor takes the
 * type from the caller.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class ReportUserDetail implements Serializable{
    private long bizId;
    private String type;


    public ReportUserDetail(long bizId) {
        this.bizId = bizId;
        this.type = "Video";
    }

    public ReportUserDetail(long bizId,String type) {
        this.bizId = bizId;
        this.type = type;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
