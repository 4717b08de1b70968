/*
 * Request body holding the phone number the login code goes to. It extends ReqDataBaseModel and
 * has no setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Asks for a login SMS code.
 */
public class ReqUserLoginValidationCode extends ReqDataBaseModel {

    private String phoneNumber;

    public ReqUserLoginValidationCode(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
