/*
 * Supplies every ExtModel setting for a server at a local-network address. The API, heartbeat and
 * activity services sit on separate ports of that host, while the web pages use its default port.
 */
package com.dorvator.chat.commonlibs.net.https.extmodel;

public class Ext194Model extends ExtModel {

    @Override
    public String getApi_endpoint() {
        // Ends with a slash, unlike the image endpoint below, which points to the same host and
        // port.
        return "http://192.168.0.194:50681/";
    }

    @Override
    public String getImg_endpoint() {
        return "http://192.168.0.194:50681";
    }

    @Override
    public String getHeartbeat_endpoint() {
        // Same host as the API, but on its own port.
        return "http://192.168.0.194:50685/";
    }

    @Override
    public String getActivity_endPoint() {
        return "http://192.168.0.194:50686/";
    }

    @Override
    public String getWx_appid() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public String getRedirect_endpoint() {
        return "http://redirect-webapp.example/";
    }

    @Override
    public String getCookie_domain() {
        // Bare host only, with no scheme or port, unlike the endpoint URLs.
        return "192.168.0.194";
    }

    @Override
    public String getShare_url() {
        return "http://192.168.0.194/webapp/#/register/";
    }

    @Override
    public String getAgent_share_url() {
        return "http://192.168.0.194/webapp/#/";
    }

    @Override
    public String getChat_room_share_url() {
        return "http://192.168.0.194/webapp/#/huatishare/";
    }

    @Override
    public String getCdn_url() {
        // Empty, the same as the base default, so there is no separate CDN here.
        return "";
    }

    @Override
    public String getApk_download_url() { return "http://dev-tunnel.example/apk/android-armv7-release.apk";}

    @Override
    public String getIpa_download_url() {
        // The itms-services scheme points at an iOS install manifest, not at the package itself.
        return "itms-services://?action=download-manifest&url=https://ipa-downloads.example/app/app.plist";
    }

    @Override
    public String getActivity_H5_Url() {
        // Ends with an empty token= parameter, so any text appended becomes the token value; the
        // news URL below does the same.
        return "http://192.168.0.194/h5/main.html?token=";
    }

    @Override
    public String getNews_H5_Url() {
        return "http://192.168.0.194/h5/news/details.html?token=";
    }

    /**
     * Same web app and fragment-style (#/) routing as the share URLs, on the login route.
     */
    @Override
    public String getAgent_Backstage_Url() { return "http://192.168.0.194/webapp/#/login/"; }

}
