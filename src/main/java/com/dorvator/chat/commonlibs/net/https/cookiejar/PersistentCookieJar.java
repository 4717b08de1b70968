/*
 * Cookie jar for OkHttp backed by an in-memory cache and a persistor. The constructor fills the
 * cache from storage, responses add cookies to both stores, and requests read only the cache while
 * pruning expired cookies from both. Every method is synchronized on the jar, so the cache and the
 * persistor change together.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar;

import com.dorvator.chat.commonlibs.net.https.cookiejar.cache.CookieCache;
import com.dorvator.chat.commonlibs.net.https.cookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory and in the persistor. Session cookies (no expiry) are persisted too, so
 * the login session lasts across a restart.
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Preloading lets the first request after start send cookies that were stored earlier.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    /**
     * Expired cookies are dropped from both stores on the way.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                // Removing through the cache's iterator drops the cookie from memory; the
                // persistor is updated in one batch after the loop.
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    @Override
    public synchronized void clearSession() {
        cache.clear();
        // Rebuilds memory from storage, so afterwards the cache holds exactly what the persistor
        // returns.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
