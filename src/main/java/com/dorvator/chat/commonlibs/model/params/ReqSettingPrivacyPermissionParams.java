/*
 * Holds two privacy options as Strings, one for ignoring phone-book users and one for showing
 * mutual phone-book users. It extends ReqDataBaseModel itself, even though ReqSettingPrivacyParams
 * nests it.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqSettingPrivacyPermissionParams extends ReqDataBaseModel implements Serializable {

    /**
     * These are kept as Strings, not booleans, so the class puts no limit on which values are
     * sent.
     */
    private String ignoreTelephoneBookUser;
    private String showMutualTelephoneBookUser;

    /**
     * This one-argument form leaves showMutualTelephoneBookUser null.
     */
    public ReqSettingPrivacyPermissionParams(String ignoreTelephoneBookUser) {
        this.ignoreTelephoneBookUser = ignoreTelephoneBookUser;
    }

    public ReqSettingPrivacyPermissionParams(String ignoreTelephoneBookUser, String showMutualTelephoneBookUser) {
        this.ignoreTelephoneBookUser = ignoreTelephoneBookUser;
        this.showMutualTelephoneBookUser = showMutualTelephoneBookUser;
    }

    public String getIgnoreTelephoneBookUser() {
        return ignoreTelephoneBookUser;
    }

    public void setIgnoreTelephoneBookUser(String ignoreTelephoneBookUser) {
        this.ignoreTelephoneBookUser = ignoreTelephoneBookUser;
    }

    public String getShowMutualTelephoneBookUser() {
        return showMutualTelephoneBookUser;
    }

    public void setShowMutualTelephoneBookUser(String showMutualTelephoneBookUser) {
        this.showMutualTelephoneBookUser = showMutualTelephoneBookUser;
    }
}
