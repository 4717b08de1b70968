package com.dorvator.chat.commonlibs.net.https.cookiejar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvator.backend.BackendServer;
import com.dorvator.chat.JobTestSupport;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.model.user.ReqUserLoginValidationCode;
import com.dorvator.chat.commonlibs.net.https.converter.frastjson.FastJsonConverterFactory;
import com.dorvator.chat.commonlibs.net.https.cookiejar.cache.SetCookieCache;
import com.dorvator.chat.commonlibs.net.https.cookiejar.persistence.SharedPrefsCookiePersistor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The signed-in session, and the signing out, outlive a restart: each new jar reads the same SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class CookieJarRestartTest {

    /** The app's API as RetrofitExt builds it, over a freshly made cookie jar (a new process). */
    private static ApiPOSTService restartedApp() {
        // Every call builds a new client and cookie jar. BackendServer.start() is called for its
        // base URL.
        return new Retrofit.Builder().client(new OkHttpClient.Builder().cookieJar(jar()).build())
                .baseUrl(BackendServer.start())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create()).build().create(ApiPOSTService.class);
    }

    private static PersistentCookieJar jar() {
        // The in-memory cache starts empty each time, so only SharedPreferences carries cookies
        // from one jar to the next.
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sessionCookieOutlivesARestart() throws Exception {
        String mobile = "13700000094";
        ApiPOSTService first = restartedApp();
        // The code is read from the backend while first sends the request.
        String code = JobTestSupport.smsCode(mobile,
                () -> first.userLoginValidationCode(new ReqUserLoginValidationCode(mobile)).blockingFirst());
        // Signing in on the first instance stores the session cookie through the persistor.
        first.userLogin(mobile, code, true, "ValidationCode", "App", "02:00:00:00:00:00", "android", "").blockingFirst();

        // A second instance with a fresh jar is still signed in, so the cookie was read back from
        // preferences.
        assertEquals(mobile, restartedApp().queryMyself().blockingFirst().getMobile());

        // Signing out replaces the cookie with an expired one, which the next start no longer sends.
        restartedApp().loginOut().blockingFirst();
        // A fresh jar is used again, so an empty result means preferences hold no sendable cookie
        // for the backend URL.
        assertTrue(jar().loadForRequest(HttpUrl.get(BackendServer.start())).isEmpty());
    }
}
