/*
 * Request body for the third-party payment path, extending ReqDataBaseModel. It carries an order
 * id, an amount and a fund password, all filled by its three-argument constructor, which is the
 * only one it has.
 */
package com.dorvator.chat.commonlibs.model.pay;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * 微信支付、支付宝支付 请求信息封装
 */
public class ReqWeiXinAndAliPayModel extends ReqDataBaseModel {
    /**
     * Boxed Long, so the order id may be null, and unboxing it into a long without a check then
     * throws NullPointerException.
     */
    private Long userLipoBalanceOrderId;
    /**
     * Held as a double, while RespPayOrderInfo holds its amount as a String, so callers convert
     * between the two forms.
     */
    private double amount;
    private String fundPassword;

    public ReqWeiXinAndAliPayModel(Long userLipoBalanceOrderId, double amount, String fundPassword) {
        this.userLipoBalanceOrderId = userLipoBalanceOrderId;
        this.amount = amount;
        this.fundPassword = fundPassword;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFundPassword() {
        return fundPassword;
    }

    public void setFundPassword(String fundPassword) {
        this.fundPassword = fundPassword;
    }

    public Long getUserLipoBalanceOrderId() {
        return userLipoBalanceOrderId;
    }

    public void setUserLipoBalanceOrderId(Long userLipoBalanceOrderId) {
        this.userLipoBalanceOrderId = userLipoBalanceOrderId;
    }
}
