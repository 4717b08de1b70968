/*
 * Request body with the new nickname, stored exactly as given, with no trimming or length check
 * here.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

/**
 * New nickname.
 */
public class ReqUpdateNicknameParams extends ReqDataBaseModel {

    private String nickname;

    public ReqUpdateNicknameParams(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
