/*
 * Serializable holder of three status strings, with helpers that turn each status into a boolean
 * by comparing it against "Yes".
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * 类功能描述： 我对他(她)的关注状态
 */

public class FavorSnapshot implements Serializable {

    private String attentionStatus;
    private String vMutualAttentionStatus;
    private String vBeAttentionStatus;

    public String getvBeAttentionStatus() {
        return vBeAttentionStatus;
    }

    public void setvBeAttentionStatus(String vBeAttentionStatus) {
        this.vBeAttentionStatus = vBeAttentionStatus;
    }

    public String getvMutualAttentionStatus() {
        return vMutualAttentionStatus;
    }

    public void setvMutualAttentionStatus(String vMutualAttentionStatus) {
        this.vMutualAttentionStatus = vMutualAttentionStatus;
    }

    public String getAttentionStatus() {
        // A null field reads as "No", so display code never sees null, though the field itself
        // stays null.
        return attentionStatus == null ? "No" : attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    /**
     * 是否关注对方
     */
    public boolean isAttention() {
        // Compares the raw field, not the defaulted getter. null, "No" and "yes" all give false,
        // because String.equals is case-sensitive and "Yes".equals(null) is false.
        return "Yes".equals(attentionStatus);
    }

    /**
     * 是否相互关注
     */
    public boolean isMutualAttention() {
        return "Yes".equals(vMutualAttentionStatus);
    }

    /**
     * 是否被关注
     */
    public boolean isBeAttention() {
        return "Yes".equals(vBeAttentionStatus);
    }

}
