/*
 * Announces that a member left the mic, as a custom attachment of type
 * CustomAttachmentType.disconnectMic whose data holds only the account.
 */
package com.dorvator.chat.commonlibs.model.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A member went off the mic.
 */
public class DisconnectAttachment extends CustomAttachment {

    private static final String KEY_ACCOUNT = "account";

    private String account;

    public DisconnectAttachment() {
        super(CustomAttachmentType.disconnectMic);
    }

    public DisconnectAttachment(String account) {
        this();
        this.account = account;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A null data object throws here, so such a message parses to null; a missing key gives a
        // null account.
        account = data.getString(KEY_ACCOUNT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ACCOUNT, account);
        return data;
    }

    public String getAccount() {
        return account;
    }
}
