/*
 * Mutable bean for one diamond order row: a description, an amount, the creation time, two more
 * amount strings and a status text, each with a plain getter and setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * One diamond order; amounts are in fen.
 */
public class MineTransactionRecordModel implements Serializable {

    private String description;
    /**
     * A long in fen, so 1990 means 19.90 yuan. The two amount fields below are strings and are not
     * converted here.
     */
    private long amount;
    /**
     * Kept as a string; this class does not parse it into a date.
     */
    private String creationTime;
    private String balanceOfAmount;
    private String rechargeOfAmount;
    private String vStatusText;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getBalanceOfAmount() {
        return balanceOfAmount;
    }

    public void setBalanceOfAmount(String balanceOfAmount) {
        this.balanceOfAmount = balanceOfAmount;
    }

    public String getRechargeOfAmount() {
        return rechargeOfAmount;
    }

    public void setRechargeOfAmount(String rechargeOfAmount) {
        this.rechargeOfAmount = rechargeOfAmount;
    }

    public String getVStatusText() {
        return vStatusText;
    }

    public void setVStatusText(String vStatusText) {
        this.vStatusText = vStatusText;
    }
}
