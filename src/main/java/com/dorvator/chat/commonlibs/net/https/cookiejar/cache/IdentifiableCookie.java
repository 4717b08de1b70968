/*
 * Wraps an OkHttp Cookie so that equality and hashing use only its name, domain, path, secure and
 * hostOnly. Two cookies that differ only in value or expiry therefore count as the same entry in
 * hash-based collections.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {
    private Cookie cookie;

    /**
     * 通过Cookie集合创建IdentifiableCookie集合
     */
    static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        // Presized to the input count; the output keeps the input's iteration order.
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }

    IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    Cookie getCookie() {
        return cookie;
    }

    /**
     * 重写equals，判断Identifiable的cookie与当前的cookie是否相等
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie that = (IdentifiableCookie) other;
        // Value and expiry are deliberately not compared, so an updated cookie equals the one it
        // replaces.
        return that.cookie.name().equals(this.cookie.name())
                && that.cookie.domain().equals(this.cookie.domain())
                && that.cookie.path().equals(this.cookie.path())
                && that.cookie.secure() == this.cookie.secure()
                && that.cookie.hostOnly() == this.cookie.hostOnly();
    }

    /**
     * cookie 哈希值，hashcode
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // Booleans map to 0 or 1 (secure gives 0, non-secure 1), matching the fields equals
        // checks.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }

}
