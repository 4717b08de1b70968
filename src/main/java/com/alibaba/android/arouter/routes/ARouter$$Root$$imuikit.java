/*
 * Maps group "imuikit" to ARouter$$Group$$imuikit, whose loadInto adds the single peer-to-peer
 * message activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imuikit implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("imuikit", ARouter$$Group$$imuikit.class);
  }
}
