/*
 * Request body carrying a real name and an id card number together. Both come from the
 * constructor, and the class has no setters to change them afterwards.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Real name and id card check.
 */
public class ReqRealNameParams extends ReqDataBaseModel {

    private String realName;
    private String idCard;

    public ReqRealNameParams(String realName, String idCard) {
        this.realName = realName;
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
