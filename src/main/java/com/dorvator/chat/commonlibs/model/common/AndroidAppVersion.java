/*
 * Carries one Android update description: a version string, its release text, two flags and an APK
 * download address, exposed through plain accessors.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape, and adding
 * or renaming fields breaks reading of earlier serialized copies.
 */
public class AndroidAppVersion implements Serializable {
    /**
     * version_number
     * version_content
     * constraint
     * silenceUpdate
     * apkDownloadUrl
     */

    private String version_number;
    private String version_content;
    /**
     * Both flags default to false, so they read false unless a setter changes them.
     */
    private boolean constraint;
    private boolean silenceUpdate;
    private String apkDownloadUrl;

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getVersion_content() {
        return version_content;
    }

    public void setVersion_content(String version_content) {
        this.version_content = version_content;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public boolean isSilenceUpdate() {
        return silenceUpdate;
    }

    public void setSilenceUpdate(boolean silenceUpdate) {
        this.silenceUpdate = silenceUpdate;
    }

    public String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public void setApkDownloadUrl(String apkDownloadUrl) {
        this.apkDownloadUrl = apkDownloadUrl;
    }
}
