/*
 * Follow-notice attachment that keeps the received data object as-is and returns it unchanged when
 * packed. getParams turns its "params" entry into a UserRelationModel tagged with type 0.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.chat.commonlibs.model.message.UserRelationModel;
import com.dorvator.chat.commonlibs.utils.GsonUtils;

/**
 * 关注
 */

public class AttentionAttachment extends CustomAttachment {

    /**
     * Set only by parseData, so setParams and getParams need parseData to have run first.
     */
    private JSONObject jsonObject;

    public AttentionAttachment() {
        super(CustomAttachmentType.attention);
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
     * Each call deserializes anew, so edits to the returned model do not reach jsonObject.
     */
    public UserRelationModel getParams() {
        UserRelationModel userRelationModel = GsonUtils.toObject(jsonObject.getJSONObject("params").toJSONString(), UserRelationModel.class);
        userRelationModel.setType(0);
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
