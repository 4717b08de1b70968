/*
 * Gives static access to Retrofit service proxies built on the shared RetrofitExt instance, and to
 * the base and page URLs held by an ExtModel. The model is picked on first use and cached in a
 * static field. The three endpoint getters let the JVM system property dorvator.api.base replace
 * the model's value; the remaining URL getters read the model directly.
 */
package com.dorvator.chat.commonlibs.net.https;

import com.dorvator.chat.commonlibs.model.ApiGETService;
import com.dorvator.chat.commonlibs.model.ApiPOSTService;
import com.dorvator.chat.commonlibs.net.https.extmodel.ExtAliProModel;
import com.dorvator.chat.commonlibs.net.https.extmodel.ExtAliTestModel;
import com.dorvator.chat.commonlibs.net.https.extmodel.ExtModel;

public class ApiHelper
  {
    private ApiHelper(){}

    public static ApiGETService get()
     {
        return RetrofitExt.getInstance().create(ApiGETService.class);
     }

     public static ApiPOSTService post()
     {
      return RetrofitExt.getInstance().create(ApiPOSTService.class);
     }

  /**
   * Cache for the selected model; null until getExtModel first runs.
   */
  private static ExtModel extModel;
  private static ExtModel getExtModel()
   {
    // Once a model is cached, later calls skip the selection below.
    if( extModel != null ) { return extModel; }

    // Both sides of each test are string literals, so as written the second branch matches and
    // ExtAliProModel is chosen.
    if ("debug".equalsIgnoreCase("release"))
      extModel = new ExtAliTestModel();
    else if ("release".equalsIgnoreCase("release"))
      extModel = new ExtAliProModel();
    else
      extModel = new ExtAliTestModel();

    return extModel;
  }

  /**
   * API, heartbeat and activity getters all read the same property, so setting it gives all three
   * one base.
   */
  public static String getSecureHost()
   {
      return System.getProperty("dorvator.api.base", getExtModel().getApi_endpoint());
   }

   public static String getHeartbeatEndpoint()
   {
    return System.getProperty("dorvator.api.base", getExtModel().getHeartbeat_endpoint());
   }

   public static String getActivityEndpoint()
   {
    return System.getProperty("dorvator.api.base", getExtModel().getActivity_endPoint());
   }
   /**
    * The URLs from here down come straight from the model and ignore the system property.
    */
   public static String getApk_download_url()
    {
        return getExtModel().getApk_download_url();
    }


    public static String getChatRoomShareUrl()
    {
     return getExtModel().getChat_room_share_url();
    }

    public static String getActivityH5Url()
    {
        return getExtModel().getActivity_H5_Url();
    }

    public static  String getNewsH5Rrl()
    {
        return getExtModel().getNews_H5_Url();
    }


    public static  String getAgentH5Url()
    {
        return getExtModel().getAgent_Backstage_Url();
    }



 }
