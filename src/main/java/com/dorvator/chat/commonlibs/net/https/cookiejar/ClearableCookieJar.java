/*
 * OkHttp cookie jar that can also drop session cookies or every cookie.
 */
package com.dorvator.chat.commonlibs.net.https.cookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar{

    void clearSession();

    void clear();
}
