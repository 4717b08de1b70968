/*
 * Builds a driving-route deep link for the first installed map app among three, each found by
 * package name, and opens it with ACTION_VIEW through ActivityUtils.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class MapUtils {

    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    private MapUtils() {
    }

    /**
     * Navigates to the point with the first installed map app: Baidu, Gaode, then Tencent.
     */
    public static void navigationWrap(String address, String latitude, String longitude) {
        // Only the place name is URL-encoded; latitude and longitude are inserted as given.
        String name = Uri.encode(address == null ? "" : address);
        String uri;
        if (isInstalled(BAIDU)) {
            // coord_type bd09ll tells Baidu Maps that the coordinates are in its own BD-09
            // latitude/longitude system.
            uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + name
                    + "&coord_type=bd09ll&mode=driving";
        } else if (isInstalled(GAODE)) {
            uri = "androidamap://route?sourceApplication=" + Uri.encode(AppUtils.getAppName())
                    + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + name + "&dev=0&t=0";
        } else if (isInstalled(TENCENT)) {
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + latitude + "," + longitude;
        } else {
            // With none of the three installed, a long toast in Chinese asks the user to install
            // one of them, and nothing is started.
            ToastUtils.showLong("请先安装百度地图、高德地图或腾讯地图");
            return;
        }
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private static boolean isInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed.
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
