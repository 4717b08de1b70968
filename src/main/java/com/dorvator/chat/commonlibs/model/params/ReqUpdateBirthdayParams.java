/*
 * Request body with the new birthday as a string. This class does not parse it or check its
 * format.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * New birthday.
 */
public class ReqUpdateBirthdayParams extends ReqDataBaseModel {

    private String birthday;

    public ReqUpdateBirthdayParams(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }
}
