/*
 * Request body holding the Alipay account to bind. It extends ReqDataBaseModel, takes the account
 * once in the constructor and exposes only a getter.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Binds an Alipay account.
 */
public class ReqBindAliPayAccountParams extends ReqDataBaseModel {

    private String alipayAccount;

    public ReqBindAliPayAccountParams(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
