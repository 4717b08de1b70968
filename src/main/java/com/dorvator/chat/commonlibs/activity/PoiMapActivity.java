/*
 * Shows one place on a Baidu map with a tappable info bubble. start() passes the name, address,
 * latitude and longitude as string extras. initData parses the coordinates, puts the map's
 * my-location marker there, centres the map at zoom 15 and shows an InfoWindow with shortened name
 * and address text. Tapping the address row or the bubble hands off to MapUtils.navigationWrap.
 * The MapView lifecycle is forwarded from the activity, and destruction posts a MessageEvent on
 * the default EventBus.
 */
package com.dorvator.chat.commonlibs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dorvator.chat.commonlibs.R;
import com.dorvator.chat.commonlibs.listener.OnNoDoubleClickListener;
import com.dorvator.chat.commonlibs.model.MessageEvent;
import com.dorvator.chat.commonlibs.utilcode.util.ActivityUtils;
import com.dorvator.chat.commonlibs.utilcode.util.MapUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SizeUtils;
import com.dorvator.chat.commonlibs.utils.ParseUtils;
import com.dorvator.chat.commonlibs.utils.ResUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：定位地图
 */
public class PoiMapActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initData.
     */
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    private String name;
    private String address;
    /**
     * The coordinates are kept as strings and parsed with Double.parseDouble in initData, which
     * throws if they are null or not numeric.
     */
    private String latitude;
    private String longitude;

    private MapView mMapView;
    private BaiduMap mBaiduMap;


    /**
     * Launches the screen without asking for a result; every argument travels as a String extra.
     */
    public static void start(String name, String address, String latitude, String longitude) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), PoiMapActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        ActivityUtils.startActivity(intent, R.anim.from_right_to_left_in_fast, R.anim.from_right_to_left_out_fast);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_poi_map);
        // initViews must run first because initData uses mBaiduMap.
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        mMapView = findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // The my-location layer uses NORMAL mode, with direction enabled and a custom yellow
        // marker, so the marker drawn at the parsed coordinates marks the place being shown.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_location_yellow)));

    }

    private void initListeners() {
        findViewById(R.id.layout_back).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        // The address row passes the address text to navigation, while the bubble passes the name
        // instead.
        findViewById(R.id.addressLL).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MapUtils.navigationWrap(address, latitude, longitude);
            }
        });
    }

    private void initData() {
        name = getIntent().getStringExtra(KEY_NAME);
        address = getIntent().getStringExtra(KEY_ADDRESS);
        latitude = getIntent().getStringExtra(KEY_LATITUDE);
        longitude = getIntent().getStringExtra(KEY_LONGITUDE);

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder().latitude(Double.parseDouble(latitude))
                .longitude(Double.parseDouble(longitude)).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // The full, untruncated texts go into the layout's TextViews; only the bubble shortens
        // them.
        TextView nameTV = findViewById(R.id.nameTV);
        nameTV.setText(name);
        TextView addressTV = findViewById(R.id.addressTV);
        addressTV.setText(address);

        // 地图初始化
        LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Centres the map on the same point as the marker, at zoom level 15.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(15.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // The bubble is a TextView built in code, with a drawable background and dp padding
        // converted to px.
        TextView textView = new TextView(this);
        textView.setBackground(ResUtil.getDrawable(R.mipmap.icon_poi_map_navigation));
        textView.setPadding(SizeUtils.dp2px(15),
                SizeUtils.dp2px(10),
                SizeUtils.dp2px(80),
                SizeUtils.dp2px(20));
        // The bubble has a fixed width of 260 dp; the larger 80 dp right padding keeps the text
        // away from the right side of the background.
        textView.setWidth(SizeUtils.dp2px(260));
        textView.setTextColor(ResUtil.getColor(R.color.c_333333));
        // The size is given in px units, so the resolved dimension is applied unchanged.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimen(R.dimen.sp_14));
        // The name is limited with 8 and the address with 12 through parseLimit before they go
        // into the HTML.
        String _name = ParseUtils.getInstance().parseLimit(name, 8);
        String _address = ParseUtils.getInstance().parseLimit(address, 12);
        // The name appears enlarged in #333333, and the address appears on the next line in
        // #999999.
        Spanned spanned = Html.fromHtml("<font color=\"#333333\"><big>" + _name + "</big></font>" + "<br/>"
                + "<font color=\"#999999\">" + _address + "</font>");
        textView.setText(spanned);
        textView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MapUtils.navigationWrap(name, latitude, longitude);
            }
        });
        // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(textView, ll, -SizeUtils.dp2px(18));
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);

    }


    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the map view is destroyed, and the reference is
        // then cleared.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        // Subscribers on the default EventBus receive this tagged MessageEvent each time the
        // screen is destroyed.
        EventBus.getDefault().post(new MessageEvent("LipoMapbackAction"));
        super.onDestroy();
    }

}
