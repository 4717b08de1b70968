/*
 * Maps group "imentertainment" to ARouter$$Group$$imentertainment, whose loadInto adds the ten
 * chatroom activity routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imentertainment implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("imentertainment", ARouter$$Group$$imentertainment.class);
  }
}
