/*
 * Blacklist-notice attachment that stores the received data object unchanged and packs it back
 * as-is. getParams reads its "params" entry into a UserRelationModel with type 2.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 加入黑名单
 */

public class PullBlackAttachment extends CustomAttachment {

    /**
     * Set only by parseData; getParams and setParams both need it non-null.
     */
    private JSONObject jsonObject;

    public PullBlackAttachment() {
        super(CustomAttachmentType.pullBlack);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.jsonObject = data;
    }

    @Override
    protected JSONObject packData() {
        return jsonObject;
    }

    public UserRelationModel getParams() {
        UserRelationModel userRelationModel = GsonUtils.toObject(jsonObject.getJSONObject("params").toJSONString(), UserRelationModel.class);
        userRelationModel.setType(2);
        return userRelationModel;
    }

    /**
     * Writes into the same object that packData returns, so the new params are sent on the next
     * pack.
     */
    public void setParams(UserRelationModel userRelationModel) {
        jsonObject.put("params", userRelationModel);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
