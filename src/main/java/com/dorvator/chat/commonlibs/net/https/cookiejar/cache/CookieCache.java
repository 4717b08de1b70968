package com.dorvator.chat.commonlibs.net.https.cookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * In-memory cookie store; iterating it walks over the cached cookies.
 */
public interface CookieCache extends Iterable<Cookie>{

    /**
     * Add cookies to the cache
     */
    void addAll(Collection<Cookie> cookies);

    /**
     * Clear cache
     */
    void clear();
}
