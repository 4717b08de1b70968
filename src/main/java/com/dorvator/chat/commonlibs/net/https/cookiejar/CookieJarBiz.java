/*
 * Holds one process-wide PersistentCookieJar, with a SetCookieCache in memory and a
 * SharedPrefsCookiePersistor built from the application context. Callers reach it through
 * getInstance(), which creates it lazily.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar;

import com.dorvator.chat.commonlibs.net.https.cookiejar.cache.SetCookieCache;
import com.dorvator.chat.commonlibs.net.https.cookiejar.persistence.SharedPrefsCookiePersistor;
import com.dorvator.chat.commonlibs.utilcode.util.Utils;

public class CookieJarBiz {

    private static final Object s_lockObj = new Object();

    public PersistentCookieJar persistentCookieJar;

    //------------------------------------Instance----------------------------
    /**
     * 单例
     */
    private static CookieJarBiz inst = null;

    /**
     * get instance
     */
    public static CookieJarBiz getInstance() {
        // Double-checked: the lock is taken only while no instance exists yet, and the inner check
        // stops two threads from both constructing one.
        if(inst == null){
            synchronized (s_lockObj) {
                if(inst == null){
                    inst = new CookieJarBiz();
                }
            }
        }
        return inst;
    }

    private CookieJarBiz(){
        // Utils.getApp() must already return the application when the first getInstance() runs.
        persistentCookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getApp()));
    }
}
