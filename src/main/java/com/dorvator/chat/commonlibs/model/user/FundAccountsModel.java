/*
 * Holds the user's payout accounts. Only an Alipay account is modelled, as the nested AlipayBean
 * with a single account string.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * The user's payout accounts.
 */
public class FundAccountsModel implements Serializable {

    /**
     * Stays null until set, so callers must check it before reading the account.
     */
    private AlipayBean alipay;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayBean alipay) {
        this.alipay = alipay;
    }

    public static class AlipayBean implements Serializable {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
