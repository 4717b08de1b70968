/*
 * Maps the group name "alicrop" to ARouter$$Group$$alicrop, so the router finds the routes of that
 * group through this entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$alicrop implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("alicrop", ARouter$$Group$$alicrop.class);
  }
}
