/*
 * Mutable bean holding the fields needed to start a payment through a vendor SDK. Every field is a
 * string with a plain getter and setter, and nothing here checks which fields are filled.
 */
package com.dorvator.chat.commonlibs.model.pay;

import java.io.Serializable;

/**
 * WeChat Pay / Alipay launch parameters; body is the Alipay order string.
 */
public class ReqLaunchVendorPaymentParams implements Serializable {

    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue rather than package, because package is a reserved word in Java and
     * cannot be used as a field name.
     */
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * The other seven fields share their names with those of a WeChat Pay request, so a caller can
     * copy them across one to one.
     */
    private String body;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
