/*
 * Request body carrying the applicant's reasons text, set once in the constructor. It extends
 * ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Application to become a promoter.
 */
public class ReqApplyAgentParams extends ReqDataBaseModel {

    private String reasons;

    public ReqApplyAgentParams(String reasons) {
        this.reasons = reasons;
    }

    public String getReasons() {
        return reasons;
    }
}
