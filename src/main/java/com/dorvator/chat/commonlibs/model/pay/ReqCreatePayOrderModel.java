/*
 * Request body naming one recharge item by its rechargePlatformSn string. It extends
 * ReqDataBaseModel and sets the value only in the constructor.
 */
package com.dorvator.chat.commonlibs.model.pay;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * Places a diamond order for one recharge item.
 */
public class ReqCreatePayOrderModel extends ReqDataBaseModel {

    private String rechargePlatformSn;

    public ReqCreatePayOrderModel(String rechargePlatformSn) {
        this.rechargePlatformSn = rechargePlatformSn;
    }

    public String getRechargePlatformSn() {
        return rechargePlatformSn;
    }
}
