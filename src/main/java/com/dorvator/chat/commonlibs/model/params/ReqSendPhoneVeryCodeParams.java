package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Asks for an SMS code to the given phone.
 */
public class ReqSendPhoneVeryCodeParams extends ReqDataBaseModel {

    private String phoneNum;

    /**
     * Kept as a string so a leading '+' or zeros survive; not checked here.
     */
    public ReqSendPhoneVeryCodeParams(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
