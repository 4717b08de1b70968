/*
 * Remove-from-blacklist attachment that keeps the received data object and packs it back
 * unchanged. getParams reads its "params" entry into a UserRelationModel.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 移除黑名单
 */

public class PullBlackCancelAttachment extends CustomAttachment {

    private JSONObject jsonObject;

    public PullBlackCancelAttachment() {
        super(CustomAttachmentType.pullBlackCancel);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.jsonObject = data;
    }

    @Override
    protected JSONObject packData() {
        return jsonObject;
    }

    /**
     * Deserializes afresh on each call, so changing the result leaves jsonObject untouched.
     */
    public UserRelationModel getParams() {
        UserRelationModel userRelationModel = GsonUtils.toObject(jsonObject.getJSONObject("params").toJSONString(), UserRelationModel.class);
        // Type 3 marks this case; the follow, unfollow and blacklist attachments use 0, 1 and 2 on
        // the same model.
        userRelationModel.setType(3);
        return userRelationModel;
    }

    public void setParams(UserRelationModel userRelationModel) {
        jsonObject.put("params", userRelationModel);
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
