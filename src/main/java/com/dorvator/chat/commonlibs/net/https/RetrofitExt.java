/*
 * Lazily builds and caches one Retrofit per role: main API with the fastjson converter, main API
 * with the origin converter, activity, heartbeat, a fixed external host, and download. Each cached
 * instance uses double-checked locking on its own volatile field and its own lock object. The
 * private getInstance(String, Factory) configures OkHttp with the persistent cookie jar, 30-second
 * timeouts and optional body logging. The overloads that take a ProgressListener build a new
 * uncached Retrofit per call. isLogin checks stored account and token strings.
 */
package com.dorvator.chat.commonlibs.net.https;

import com.dorvator.chat.commonlibs.net.https.converter.fastjsonorigin.FastJsonOriginConverterFactory;
import com.dorvator.chat.commonlibs.net.https.converter.frastjson.FastJsonConverterFactory;
import com.dorvator.chat.commonlibs.net.https.cookiejar.CookieJarBiz;
import com.dorvator.chat.commonlibs.net.https.download_upload.OkHttpClientHelper;
import com.dorvator.chat.commonlibs.net.https.download_upload.ProgressListener;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;
import com.dorvator.chat.commonlibs.utilcode.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitExt
 {
  /**
   * volatile makes the unsynchronized read in getInstance see a fully built Retrofit published by
   * another thread.
   */
  private volatile static Retrofit            s_retrofit = null;
  private static final Object                 s_lockObj  = new Object();
  private RetrofitExt() {}

  public static Retrofit getInstance()
   {
    // Fast path without locking once the instance exists.
    if( s_retrofit == null )
     {
      synchronized (s_lockObj)
       {
        // Checked again under the lock so two threads that both saw null build only one instance.
        if( s_retrofit == null )
         { s_retrofit = getInstance(ApiHelper.getSecureHost(), FastJsonConverterFactory.create()); }
       }
     }
    return s_retrofit;
   }

  /**
   * Same base URL as s_retrofit but uses FastJsonOriginConverterFactory, so bodies go through the
   * origin converters.
   */
  private volatile static Retrofit           s_retrofit_origin = null;
  private static final Object                s_lockObj_original  = new Object();
  public static Retrofit getInstanceOrigin()
   {
    if( s_retrofit_origin == null )
     {
      synchronized (s_lockObj_original)
       {
        if( s_retrofit_origin == null )
         {
          // The assignment expression yields the new instance, so returning it here matches the
          // final return.
          return s_retrofit_origin = getInstance(ApiHelper.getSecureHost(), FastJsonOriginConverterFactory.create());

         }
       }
     }
    return s_retrofit_origin;
   }


  /**
   * Based on ApiHelper.getActivityEndpoint rather than the main API host.
   */
  private volatile static Retrofit           s_retrofit_activity                 = null;
  private static final Object                s_lockObj_activity = new Object();
  public static Retrofit getInstanceActivity()
   {
    if( s_retrofit_activity == null )
     {
      synchronized (s_lockObj_activity)
       {
        if( s_retrofit_activity == null )
         {
          return s_retrofit_activity = getInstance(ApiHelper.getActivityEndpoint(), FastJsonConverterFactory.create());

         }
       }
     }
    return s_retrofit_activity;
   }


  /**
   * Heartbeat client; getInstance below leaves logging off for this base URL.
   */
  private volatile static Retrofit           s_retrofit_heart                 = null;
  private static final Object                s_lockObj_heart = new Object();
  public static Retrofit getInstanceHeart()
   {
    if( s_retrofit_heart == null )
     {
      synchronized (s_lockObj_heart)
       {
        if( s_retrofit_heart == null )
         {
          return s_retrofit_heart = getInstance(ApiHelper.getHeartbeatEndpoint(), FastJsonConverterFactory.create());
         }
       }
     }
    return s_retrofit_heart;
   }


  /**
   * Fixed host literal, so the dorvator.api.base property does not change it.
   */
  private volatile static Retrofit           s_retrofit_ali                 = null;
  private static final Object                s_lockObj_ali = new Object();
  public static Retrofit getInstanceAli()
   {
    if( s_retrofit_ali == null )
     {
      synchronized (s_lockObj_ali)
       {
        if( s_retrofit_ali == null )
         {
          return s_retrofit_ali = getInstance("https://m-api.qupaicloud.com", FastJsonOriginConverterFactory.create());
         }
       }
     }
    return s_retrofit_ali;
   }

  /**
   * Same host and converter as s_retrofit_origin, but cached separately.
   */
  private volatile static Retrofit           s_retrofit_download                 = null;
  private static final Object                s_lockObj_download = new Object();

  /**
   * Cached variant; the overload taking a ProgressListener builds a fresh Retrofit on every call.
   */
  public static Retrofit getInstanceDownload()
  {
      if( s_retrofit_download == null )
      {
          synchronized (s_lockObj_download)
          {
              if( s_retrofit_download == null )
              {
                  return s_retrofit_download = getInstance(ApiHelper.getSecureHost(), FastJsonOriginConverterFactory.create());
              }
          }
      }
      return s_retrofit_download;
  }

  /**
   * Every call creates its own OkHttpClient, so the cached Retrofits share the persistent cookie
   * jar from CookieJarBiz but no client.
   */
  private static Retrofit getInstance(String baseurl, Converter.Factory factory)
   {
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                         okHttpClientBuilder.cookieJar(CookieJarBiz.getInstance().persistentCookieJar);
                          // The match is by string: when dorvator.api.base is set, the main and
                          // activity bases equal the heartbeat endpoint, so they also skip
                          // logging.
                          if( !baseurl.equals(ApiHelper.getHeartbeatEndpoint()) )
                           {
                            // 心跳时不添加日志
                            if ("debug".equalsIgnoreCase("release"))
                             {
                              // BODY level logs headers and full bodies of requests and responses.
                              HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                              logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                              okHttpClientBuilder.addInterceptor(logging);
                             }
                           }

                         // Connect, read and write each get 30 seconds.
                         okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
                         okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
                         okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
                         // callTimeout caps the whole call at 30 seconds, so three phases of 20
                         // seconds each still fail at the 30-second mark.
                         okHttpClientBuilder.callTimeout(30, TimeUnit.SECONDS);

        // RxJava2CallAdapterFactory lets service methods return Rx types such as Observable.
        // Retrofit rejects a base URL whose path does not end in '/'.
        return new Retrofit.Builder().client(okHttpClientBuilder
                                                 .build())
                                                 .baseUrl(baseurl)
                                                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                 .addConverterFactory(factory).build();
   }

     //「下载专用」
    public static Retrofit getInstanceDownload(ProgressListener progressListener)
      {
        // A new instance per call, since each one carries the caller's listener on response
        // progress.
        OkHttpClient.Builder okHttpClientBuilder = OkHttpClientHelper.addProgressResponseListener(progressListener);

        return new Retrofit.Builder().client(okHttpClientBuilder
                .build())
                .baseUrl(ApiHelper.getSecureHost())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonOriginConverterFactory.create()).build();
      }


    //「上传专用」
    public static Retrofit getUploadInstance(ProgressListener progressListener)
      {
        // Uploads report progress through a request listener, and this instance is likewise not
        // cached.
        OkHttpClient.Builder okHttpClientBuilder = OkHttpClientHelper.addProgressRequestListener(progressListener);

        return new Retrofit.Builder().client(okHttpClientBuilder
                .build())
                .baseUrl(ApiHelper.getSecureHost())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonOriginConverterFactory.create()).build();
     }

    /**
     * True only when both stored values, account and token, are non-empty.
     */
    public static boolean isLogin()
     {
        return EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("KEY_NIM_ACCOUNT")) &&
               EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("KEY_NIM_ATOKEN"));
     }

 }
