/*
 * Request body for a system payment that carries an id string and a fund password and extends
 * ReqDataBaseModel.
 */
package com.dorvator.chat.commonlibs.model.pay;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * 系统支付 请求信息封装
 */
public class ReqSystemPayModel extends ReqDataBaseModel {
    private String id;
    private String fundPassword;

    /**
     * This two-argument constructor is the only one, so there is no no-argument constructor, and
     * neither value is checked, so either may be null.
     */
    public ReqSystemPayModel(String id, String fundPassword) {
        this.id = id;
        this.fundPassword = fundPassword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFundPassword() {
        return fundPassword;
    }

    public void setFundPassword(String fundPassword) {
        this.fundPassword = fundPassword;
    }
}
