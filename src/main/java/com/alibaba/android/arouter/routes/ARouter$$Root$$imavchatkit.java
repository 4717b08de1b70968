/*
 * Maps group "imavchatkit" to ARouter$$Group$$imavchatkit, so routes in that group are loaded
 * through that class's loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imavchatkit implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("imavchatkit", ARouter$$Group$$imavchatkit.class);
  }
}
