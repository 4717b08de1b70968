/*
 * Request body holding a list of target user ids as Strings. The constructor keeps the caller's
 * list reference, so later changes to that list show up here.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;
import java.util.List;

public class ReqBatchTargetUserIdParams extends ReqDataBaseModel implements Serializable {
    private List<String> targetUserIdList;
    public ReqBatchTargetUserIdParams(List<String> targetUserId) {
        this.targetUserIdList = targetUserId;
    }

    public List<String> getTargetUserIdList() {
        return targetUserIdList;
    }

    public void setTargetUserIdList(List<String> targetUserIdList) {
        this.targetUserIdList = targetUserIdList;
    }
}
