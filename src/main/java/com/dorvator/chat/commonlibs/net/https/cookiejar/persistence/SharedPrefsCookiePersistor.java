/*
 * Stores cookies in the private SharedPreferences file CookiePersistence. saveAll writes one
 * string per cookie under a key built from scheme, domain, path and name, and loadAll parses every
 * stored value back, skipping any that fail. Each write commits before returning.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar.persistence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stores each cookie in SharedPreferences as its domain and Set-Cookie text, keyed by its identity.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.sharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : sharedPreferences.getAll().values()) {
            Cookie cookie = decode(String.valueOf(value));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A later cookie with the same key overwrites the earlier entry. The value is the domain,
        // a space, then Cookie.toString, for example: a.test sid=1; path=/.
        for (Cookie cookie : cookies) editor.putString(key(cookie), cookie.domain() + " " + cookie.toString());
        // commit writes synchronously, so the change is stored when the method returns.
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) editor.remove(key(cookie));
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void clear() {
        sharedPreferences.edit().clear().commit();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * The stored text is "<domain> <Set-Cookie text>"; it is parsed back against a URL of that
     * domain and the cookie's path, so a host-only cookie stays host-only.
     */
    private static Cookie decode(String text) {
        int space = text.indexOf(' ');
        // With no space, or a space at the start, there is no domain, so the entry is skipped.
        if (space <= 0) return null;
        String cookieText = text.substring(space + 1);
        String path = "/";
        for (String part : cookieText.split(";")) {
            String p = part.trim();
            // The last path attribute wins; without one the path stays /.
            if (p.regionMatches(true, 0, "path=", 0, 5)) path = p.substring(5);
        }
        HttpUrl url = HttpUrl.parse("https://" + text.substring(0, space) + path);
        return url == null ? null : Cookie.parse(url, cookieText);
    }
}
