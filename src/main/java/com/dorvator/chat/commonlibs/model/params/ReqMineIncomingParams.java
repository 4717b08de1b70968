/*
 * Lists business type names for a query. It does not extend ReqDataBaseModel, only Serializable,
 * and it keeps the list reference as passed.
 */
package com.dorvator.chat.commonlibs.model.params;

import java.io.Serializable;
import java.util.List;

public class ReqMineIncomingParams implements Serializable {
    private List<String> associatedBizTypes;

    public ReqMineIncomingParams(List<String> associatedBizTypes) {
        this.associatedBizTypes = associatedBizTypes;
    }

    public List<String> getAssociatedBizTypes() {
        return associatedBizTypes;
    }

    public void setAssociatedBizTypes(List<String> associatedBizTypes) {
        this.associatedBizTypes = associatedBizTypes;
    }
}
