/*
 * Adds one root entry, the group name "alieditor" mapped to ARouter$$Group$$alieditor. That
 * class's loadInto supplies the group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$alieditor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("alieditor", ARouter$$Group$$alieditor.class);
  }
}
