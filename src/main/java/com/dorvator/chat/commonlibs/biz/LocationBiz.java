/*
 * Builds location clients set up for GPS with address and place description, and reports a fresh
 * location to the server after caching its city and country locally. Upload errors are ignored,
 * and nothing is cached or sent for a logged-out user or a location without an address.
 */
package com.dorvator.chat.commonlibs.biz;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dorvator.chat.commonlibs.model.common.ReqLastLocationModel;
import com.dorvator.chat.commonlibs.model.location.LocationModel;
import com.dorvator.chat.commonlibs.net.https.ApiHelper;
import com.dorvator.chat.commonlibs.net.https.RetrofitCallback;
import com.dorvator.chat.commonlibs.net.https.RetrofitExt;
import com.dorvator.chat.commonlibs.net.https.rxjava.SchedulerTransformer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

/**
 * @desc   : 百度定位
 */
public class LocationBiz {

    private static LocationBiz inst = null;
    private static final Object s_lockObj = new Object();

    private LocationBiz(){
    }

    public static LocationBiz getInstance() {
        if(inst == null) {
            synchronized(s_lockObj) {
                if(inst == null) {
                    inst = new LocationBiz();
                }
            }
        }
        return inst;
    }

    /**
     * GPS is enabled and address plus location description are requested, so results can carry the
     * address string that updateLastLocation requires.
     */
    @NonNull
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        return option;
    }

    /**
     * A new client is made on every call with the caller's listener registered; it is not started
     * here, so the caller owns starting and stopping it.
     */
    public LocationClient getLocationClient(Context context, BDAbstractLocationListener bdAbstractLocationListener) {
        LocationClient locationClient = new LocationClient(context);
        locationClient.registerLocationListener(bdAbstractLocationListener);
        locationClient.setLocOption(getLocationClientOption());
        return locationClient;
    }

    public void updateLastLocation(BDLocation bdLocation){
        // Nothing is saved or sent while the user is not logged in.
        if (!RetrofitExt.isLogin()) return;

        // A location with no address string is skipped entirely, so neither the cache nor the
        // server is updated.
        if (EmptyUtils.isEmpty(bdLocation) || EmptyUtils.isEmpty(bdLocation.getAddrStr())) return;
        // 保存最新定位
        LocationModel locationModel = new LocationModel();
        locationModel.setCity(bdLocation.getCity());
        locationModel.setCountry(bdLocation.getCountry());
        // Only city and country are cached, and this write happens before and regardless of the
        // network result.
        SPUtils.getInstance().put("KEY_LOCATION_DATA",locationModel);

        ReqLastLocationModel reqLastLocationModel = new ReqLastLocationModel();
        // Latitude then longitude joined by a comma, so 30.27 and 120.15 give "30.27,120.15".
        reqLastLocationModel.setLastLocationGeometryPoint(bdLocation.getLatitude() + "," + bdLocation.getLongitude());
        reqLastLocationModel.setLastLocationCountry(bdLocation.getCountry());
        reqLastLocationModel.setLastLocationProvince(bdLocation.getProvince());
        // The city goes in the region field and the district in the county field.
        reqLastLocationModel.setLastLocationRegion(bdLocation.getCity());
        reqLastLocationModel.setLastLocationCounty(bdLocation.getDistrict());
        ApiHelper.post().updateLastLocationInfo(reqLastLocationModel)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new RetrofitCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                });
    }
}
