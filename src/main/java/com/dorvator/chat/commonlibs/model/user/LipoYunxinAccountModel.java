/*
 * Mutable bean pairing an IM account id with the token for its login. The two are set separately,
 * and this class does not check that both are present.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * The user's IM account and its login token.
 */
public class LipoYunxinAccountModel implements Serializable {

    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
