/*
 * Wraps one UserProfitModel under the userProfit field; getUserProfit returns null until
 * setUserProfit stores a value.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

public class WithdrawModel implements Serializable {

    /**
     * userProfit
     */

    private UserProfitModel userProfit;

    public UserProfitModel getUserProfit() {
        return userProfit;
    }

    public void setUserProfit(UserProfitModel userProfit) {
        this.userProfit = userProfit;
    }


}
