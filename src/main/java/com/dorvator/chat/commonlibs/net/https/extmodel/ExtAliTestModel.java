/*
 * Supplies every ExtModel setting for the HTTPS test hosts. It mirrors the production layout with
 * separate API, heartbeat, activity, web app and H5 hosts, but returns an empty CDN URL. Its
 * WeChat app id and redirect endpoint are literal "*" patterns.
 */
package com.dorvator.chat.commonlibs.net.https.extmodel;

public class ExtAliTestModel extends ExtModel {
    @Override
    public String getApi_endpoint() {
        return "https://test-user-api.example/";
    }

    @Override
    public String getImg_endpoint() {
        // The same host as the API endpoint, without the trailing slash.
        return "https://test-user-api.example";
    }

    @Override
    public String getHeartbeat_endpoint() {
        return "https://test-heartbeat-api.example/";
    }

    @Override
    public String getActivity_endPoint() {
        return "https://test-activity-api.example/";
    }

    @Override
    public String getWx_appid() {
        // Returns the literal "*", not an id of the form the other environments use.
        return "*";
    }

    @Override
    public String getRedirect_endpoint() {
        return "http://*/";
    }

    @Override
    public String getCookie_domain() {
        // Bare test API host name, with no scheme or path.
        return "test-user-api.example";
    }

    @Override
    public String getShare_url() {
        return "https://test-webapp.example/#/register/";
    }

    @Override
    public String getAgent_share_url() {
        return "https://test-webapp.example/#/";
    }

    @Override
    public String getChat_room_share_url() {
        return "https://test-webapp.example/#/huatishare/";
    }

    @Override
    public String getCdn_url() {
        // Empty, the same as the base default, so there is no separate CDN here.
        return "";
    }

    @Override
    public String getApk_download_url() { return "http://www.baidu.com/android-armv7-release.apk";}

    @Override
    public String getIpa_download_url() {
        return "itms-services://?action=download-manifest&url=https://ipa-downloads.example/app/app.plist";
    }

    /**
     * Both H5 pages share one test host, and each URL ends with token= so the appended text
     * becomes its value.
     */
    @Override
    public String getActivity_H5_Url() { return "https://test-h5.example/main.html?token=";}

    @Override
    public String getNews_H5_Url() { return "https://test-h5.example/news/details.html?token=";}

    /**
     * The test web app's login route, using the same #/ routing as the share URLs.
     */
    @Override
    public String getAgent_Backstage_Url() { return "https://test-webapp.example/#/login/"; }

}
