/*
 * Supplies every ExtModel setting for the HTTPS production hosts. The API, heartbeat and activity
 * services, the web app, the H5 pages and the CDN each use their own host. The cookie domain is
 * the API host.
 */
package com.dorvator.chat.commonlibs.net.https.extmodel;

public class ExtAliProModel extends ExtModel {
    @Override
    public String getApi_endpoint() {
        return "https://user-api.example/";
    }

    @Override
    public String getImg_endpoint() {
        // The same host as the API endpoint, without the trailing slash.
        return "https://user-api.example";
    }

    @Override
    public String getHeartbeat_endpoint() {
        return "https://heartbeat-api.example/";
    }

    @Override
    public String getActivity_endPoint() {
        return "https://activity-api.example/";
    }

    @Override
    public String getWx_appid() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public String getRedirect_endpoint() {
        return "http://*/";
    }

    @Override
    public String getCookie_domain() {
        // Bare API host name, with no scheme or path.
        return "user-api.example";
    }

    @Override
    public String getShare_url() {
        return "https://webapp.example/#/register/";
    }

    @Override
    public String getAgent_share_url() {
        return "https://webapp.example/#/";
    }

    @Override
    public String getChat_room_share_url() {
        return "https://webapp.example/#/huatishare/";
    }

    @Override
    public String getCdn_url() {
        // The only environment whose CDN URL is non-empty; it has no trailing slash.
        return "https://cdn.example";
    }

    @Override
    public String getApk_download_url() { return "http://www.baidu.com/android-armv7-release.apk";}

    @Override
    public String getIpa_download_url() {
        return "itms-services://?action=download-manifest&url=https://ipa-downloads.example/app/app.plist";
    }

    /**
     * Ends with token=, so the appended text becomes the token value; the news URL does the same.
     */
    @Override
    public String getActivity_H5_Url() { return "https://events.example/main.html?token=";}

    @Override
    public String getNews_H5_Url() { return "https://news.example/news/details.html?token="; }

    /**
     * The web app's login route, using the same #/ routing as the share URLs.
     */
    @Override
    public String getAgent_Backstage_Url() { return "https://webapp.example/#/login/"; }

}
