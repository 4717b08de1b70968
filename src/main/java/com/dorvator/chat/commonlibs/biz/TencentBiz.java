/*
 * Holds one shared WeChat API and one QQ SDK instance for the app, both created when the singleton
 * is constructed.
 */
package com.dorvator.chat.commonlibs.biz;

import com.dorvator.chat.commonlibs.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class TencentBiz {

    private static TencentBiz inst = null;
    private static final Object s_lockObj = new Object();

    /**
     * Field initializers run during the private constructor, so the first getInstance call creates
     * both SDK objects using the application context.
     */
    private IWXAPI wxApi = getWxapi();
    private Tencent tencent = getTencentInstance();

    public static TencentBiz getInstance() {
        if(inst == null) {
            synchronized(s_lockObj) {
                if(inst == null) {
                    inst = new TencentBiz();
                }
            }
        }
        return inst;
    }

    private TencentBiz() {

    }

    private Tencent getTencentInstance() {
        return Tencent.createInstance("YOUR_QQ_APP_ID", Utils.getApp());
    }

    private IWXAPI getWxapi(){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WX_APP_ID", true);
        // Registers the app id with WeChat so requests sent through this API are accepted.
        wxapi.registerApp("YOUR_WX_APP_ID");
        return wxapi;
    }

    /**
     * Synchronized so concurrent calls do not both rebuild a missing instance.
     */
    public synchronized IWXAPI getWXApi(){
        if (wxApi == null){
            wxApi = getWxapi();
        }
        return wxApi;
    }

    public synchronized Tencent getTencent(){
        if (tencent == null){
            tencent = getTencentInstance();
        }
        return tencent;
    }
}
