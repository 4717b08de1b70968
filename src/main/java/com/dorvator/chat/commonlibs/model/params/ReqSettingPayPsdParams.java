/*
 * Carries a validation code and a fund password. Its fields match those of ReqResetPayPsdParams
 * exactly, though the two are separate classes.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqSettingPayPsdParams extends ReqDataBaseModel implements Serializable {

    /**
     * The order is validation code first, then password. With two Strings, a swapped call still
     * compiles and sends each value under the wrong name.
     */
    public ReqSettingPayPsdParams(String validationCode, String fundPassword) {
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
