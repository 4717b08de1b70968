/*
 * Wraps a ReqSettingPrivacyPermissionParams under privacyLimitConfiguration, so the permission
 * options sit one level down.
 */
package com.dorvator.chat.commonlibs.model.params;

import com.dorvator.chat.commonlibs.net.https.converter.ReqDataBaseModel;

import java.io.Serializable;

public class ReqSettingPrivacyParams extends ReqDataBaseModel implements Serializable {
    private ReqSettingPrivacyPermissionParams privacyLimitConfiguration;

    /**
     * The parameter permissionParams is stored in privacyLimitConfiguration, which is the name the
     * getter and setter use.
     */
    public ReqSettingPrivacyParams(ReqSettingPrivacyPermissionParams permissionParams) {
        this.privacyLimitConfiguration = permissionParams;
    }

    public ReqSettingPrivacyPermissionParams getPrivacyLimitConfiguration() {
        return privacyLimitConfiguration;
    }

    public void setPrivacyLimitConfiguration(ReqSettingPrivacyPermissionParams privacyLimitConfiguration) {
        this.privacyLimitConfiguration = privacyLimitConfiguration;
    }
}
