/*
 * Unfollow-notice attachment that stores the received data object unchanged and packs it back
 * as-is. getParams reads its "params" entry into a UserRelationModel.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 取消关注
 */

public class AttentionCancelAttachment extends CustomAttachment {

    /**
     * Null until parseData runs.
     */
    private JSONObject jsonObject;

    public AttentionCancelAttachment() {
        super(CustomAttachmentType.attentionCancel);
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
        // Type 1 here, against 0, 2 and 3 in the follow and blacklist attachments, lets consumers
        // of UserRelationModel tell the four apart.
        userRelationModel.setType(1);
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
