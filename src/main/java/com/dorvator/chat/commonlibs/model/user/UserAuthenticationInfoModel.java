/*
 * Mutable bean for a certification record: a type string, the certified user as a string and a
 * content string, each with a plain getter and setter.
 */
package com.dorvator.chat.commonlibs.model.user;

import java.io.Serializable;

/**
 * Certification: type Individual / Merchant / Mechanism.
 */
public class UserAuthenticationInfoModel implements Serializable {

    /**
     * Stored as given; this class does not check it against the three values listed above.
     */
    private String type;
    private String authenticUser;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthenticUser() {
        return authenticUser;
    }

    public void setAuthenticUser(String authenticUser) {
        this.authenticUser = authenticUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
