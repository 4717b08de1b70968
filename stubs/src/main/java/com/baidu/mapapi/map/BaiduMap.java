// Stand-in for the Baidu Map SDK: the map renderer is not rebuilt; it draws no tiles or markers and only shows the info window's view.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaiduMap {
    private final MapView mapView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    /**
     * The view is centred here, unlike the SDK, which places it at the window's point and offset.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.removeAllViews();
        mapView.addView(infoWindow.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
