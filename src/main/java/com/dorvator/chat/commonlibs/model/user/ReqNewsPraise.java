/*
 * Request extending ReqDataBaseModel and Serializable that carries one long associatedBizId, set
 * in the constructor and changeable later through its setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqNewsPraise extends ReqDataBaseModel implements Serializable{

    private long associatedBizId;

    public long getAssociatedBizId() {
        return associatedBizId;
    }

    public void setAssociatedBizId(long associatedBizId) {
        this.associatedBizId = associatedBizId;
    }

    public ReqNewsPraise(long associatedBizId) {
        this.associatedBizId = associatedBizId;
    }
}
