/*
 * Request body for resetting a fund password with a validation code and the new password. Unlike
 * ReqModifyPayPsdParams, it takes no current password.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqResetPayPsdParams extends ReqDataBaseModel implements Serializable {

    /**
     * The order is validation code, then password; both are Strings, so a swapped call still
     * compiles.
     */
    public ReqResetPayPsdParams(String validationCode, String fundPassword) {
        this.validationCode = validationCode;
        this.fundPassword = fundPassword;
    }

    private String validationCode;
    private String fundPassword;

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public String getFundPassword() {
        return fundPassword;
    }

    public void setFundPassword(String fundPassword) {
        this.fundPassword = fundPassword;
    }


}
