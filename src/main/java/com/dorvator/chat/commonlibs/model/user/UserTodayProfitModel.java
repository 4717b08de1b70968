/*
 * Serializable holder of one long today profit balance; with no value set, the getter returns 0.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

public class UserTodayProfitModel implements Serializable {

    private long todayUserProfitBalance;

    public long getTodayUserProfitBalance() {
        return todayUserProfitBalance;
    }

    public void setTodayUserProfitBalance(long todayUserProfitBalance) {
        this.todayUserProfitBalance = todayUserProfitBalance;
    }
}
