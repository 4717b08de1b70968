/*
 * Contract for lasting cookie storage: load all stored cookies, save or remove given ones, or wipe
 * everything.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
