/*
 * Request body for changing a fund password. It carries the current password, a validation code
 * and the new password.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqModifyPayPsdParams extends ReqDataBaseModel implements Serializable {

    /**
     * The third argument, newPassword, is stored in fundPassword, so the new value is read back
     * through getFundPassword and not through a getter named for the new password.
     */
    public ReqModifyPayPsdParams(String currentFundPassword, String validationCode, String newPassword) {
        this.currentFundPassword = currentFundPassword;
        this.validationCode = validationCode;
        this.fundPassword = newPassword;
    }
    /**
     * These fields are declared after the constructor, but Java sets them to null before the
     * constructor body runs, so the order has no effect.
     */
    private String currentFundPassword;
    private String validationCode;
    private String fundPassword;

    public String getCurrentFundPassword() {
        return currentFundPassword;
    }

    public void setCurrentFundPassword(String currentFundPassword) {
        this.currentFundPassword = currentFundPassword;
    }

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
