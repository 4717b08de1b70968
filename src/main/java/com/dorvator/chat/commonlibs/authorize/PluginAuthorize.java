/*
 * Starts the WeChat login flow through the shared WeChat API and hands the returned authorization
 * code to a single registered listener; a later setter call replaces any earlier listener.
 */
package com.dorvator.chat.commonlibs.authorize;

import com.dorvator.chat.commonlibs.biz.TencentBiz;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class PluginAuthorize {
    private authorizeResultLister m_authorizeResultLister;

    public void setAuthorizeResultLister(authorizeResultLister authorizeResultLister) {
        m_authorizeResultLister = authorizeResultLister;
    }

    public interface authorizeResultLister{
        void onAuthorizeResult(String code);
    }

    private static final PluginAuthorize s_Object = new PluginAuthorize();

    private PluginAuthorize() {
    }

    private static volatile PluginAuthorize inst = null;
    public static PluginAuthorize getInstance() {
        if (inst == null) {
            synchronized (s_Object) {
                if (inst == null) {
                    inst = new PluginAuthorize();
                }
            }
        }
        return inst;
    }

    public void sendPluginAuthorie() {
        // When WeChat is not installed nothing is sent and neither a result nor an error is
        // reported.
        if(TencentBiz.getInstance().getWXApi().isWXAppInstalled()){
            SendAuth.Req req = new SendAuth.Req();
            // The request asks for user-info scope; the state string travels with the request and
            // comes back with the response.
            req.scope = "snsapi_userinfo";
            req.state = "MYWXAuth";
            TencentBiz.getInstance().getWXApi().sendReq(req);
        }
    }

    public Boolean openWechat(){
        return TencentBiz.getInstance().getWXApi().openWXApp();
    }

    /**
     * Forwards a code obtained elsewhere; with no listener set the code is dropped.
     */
    public void onAuthorizeResult(String code) {
        if(m_authorizeResultLister != null) {
            m_authorizeResultLister.onAuthorizeResult(code);
        }
    }

}
