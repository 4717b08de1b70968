/*
 * Groups four endpoint and URL strings that describe one app environment, built either empty or
 * all at once and changed field by field through setters.
 */
package com.dorvator.chat.commonlibs.model.common;

import java.io.Serializable;

public class AppEnvConfig implements Serializable {

    /**
     * Key name for this config; nothing in the class uses it itself.
     */
    public static final String KEY_APP_ENV_CONFIG = "KEY_APP_ENV_CONFIG";

    /**
     * Leaves all four strings null until the setters are called.
     */
    public AppEnvConfig() {
    }

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles; the
     * order is api endpoint, share URL, chat room share URL, heartbeat endpoint.
     */
    public AppEnvConfig(String apiEndpoint, String shareUrl,String chatroomSharUrl, String heartbeatEndpoint) {
        this.apiEndpoint = apiEndpoint;
        this.shareUrl = shareUrl;
        this.chatroomSharUrl = chatroomSharUrl;
        this.heartbeatEndpoint = heartbeatEndpoint;
    }

    private String apiEndpoint;
    private String shareUrl;
    private String chatroomSharUrl;
    private String heartbeatEndpoint;

    public String getApiEndpoint() {
        return apiEndpoint;
    }

    public void setApiEndpoint(String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getChatroomSharUrl() {
        return chatroomSharUrl;
    }

    public void setChatroomSharUrl(String chatroomSharUrl) {
        this.chatroomSharUrl = chatroomSharUrl;
    }

    public String getHeartbeatEndpoint() {
        return heartbeatEndpoint;
    }

    public void setHeartbeatEndpoint(String heartbeatEndpoint) {
        this.heartbeatEndpoint = heartbeatEndpoint;
    }
}
