package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Withdrawal of the profit balance to Alipay: amount in fen, fund password as MD5.
 */
public class ReqCashBalanceParams extends ReqDataBaseModel {

    /**
     * Whole fen: 12.50 yuan is sent as 1250.
     */
    private long amount;
    private String fundPassword;

    /**
     * Neither value is checked here; the caller passes the password already hashed.
     */
    public ReqCashBalanceParams(long amount, String fundPassword) {
        this.amount = amount;
        this.fundPassword = fundPassword;
    }

    public long getAmount() {
        return amount;
    }

    public String getFundPassword() {
        return fundPassword;
    }
}
