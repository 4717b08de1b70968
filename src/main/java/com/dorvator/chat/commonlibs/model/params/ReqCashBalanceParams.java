package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Withdrawal of the profit balance to Alipay.
 */
public class ReqCashBalanceParams extends ReqDataBaseModel {
}
