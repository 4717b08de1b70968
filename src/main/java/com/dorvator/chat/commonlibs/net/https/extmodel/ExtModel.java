/*
 * Base for the environment settings. Every getter returns an empty string, so a subclass overrides
 * only the values it supplies and callers get "" for the rest. It is Serializable so a chosen
 * environment object can be stored or passed in serialized form.
 */
package com.dorvator.chat.commonlibs.net.https.extmodel;

import java.io.Serializable;

public abstract class ExtModel implements Serializable {

    /**
     * An empty string, not null, is the "no value" result for this and every other getter here.
     */
    public String getApi_endpoint() {
        return "";
    }

    public String getImg_endpoint() {
        return "";
    }

    public String getHeartbeat_endpoint() {
        return "";
    }

    public String getActivity_endPoint() {
        return "";
    }

    public String getWx_appid() {
        return "";
    }

    public String getRedirect_endpoint() {
        return "";
    }

    public String getCookie_domain() {
        return "";
    }

    public String getShare_url() {
        return "";
    }

    public String getAgent_share_url() {
        return "";
    }

    public String getChat_room_share_url() {
        return "";
    }

    public String getCdn_url() {
        return "";
    }

    public String getApk_download_url() {
        return "";
    }

    public String getIpa_download_url() {
        return "";
    }

    public String getNews_H5_Url() {
        return "";
    }

    public String getActivity_H5_Url() {
        return "";
    }

    public String getAgent_Backstage_Url() {
        return "";
    }

}
