/*
 * Holds one personal signature string. ReqUpdateUserSignParams nests an instance of it under its
 * characteristics field instead of sending the string at top level.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqCharacteristicsParams extends ReqDataBaseModel implements Serializable {
    private String personalSign;

    public ReqCharacteristicsParams(String personalSign) {
        this.personalSign = personalSign;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }
}
