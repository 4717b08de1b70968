/*
 * Holds one process-wide HttpProxyCacheServer, created on first use with the application context
 * from Utils.getApp(). It turns remote video URLs into URLs served by that local caching proxy.
 */
package com.dorvator.chat.commonlibs.biz.video;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

import java.io.File;

public class VideoCacheBiz {

    private static final Object s_lockObj = new Object();
    private static VideoCacheBiz inst;
    private HttpProxyCacheServer proxy;

    private VideoCacheBiz() {
        proxy = new HttpProxyCacheServer(Utils.getApp());
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a thread
     * that also saw null from building a second proxy.
     */
    public static VideoCacheBiz getInstance() {
        if (inst == null) {
            synchronized (s_lockObj) {
                if (inst == null) {
                    inst = new VideoCacheBiz();
                }
            }
        }
        return inst;
    }

    /**
     * Empty input per EmptyUtils is returned unchanged and never reaches the proxy. Other URLs get
     * a cache listener registered and are mapped through getProxyUrl. synchronized serialises the
     * calls on the shared proxy.
     */
    public synchronized String proxyUrl(String originUrl) {
        if (EmptyUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        proxy.registerCacheListener(new CacheListener() {
            @Override
            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            }
        }, originUrl);
        return proxy.getProxyUrl(originUrl);
    }
}
