/*
 * The group key registered here is "alirecorder", not the module name alirecord. It is paired with
 * ARouter$$Group$$alirecorder, so only paths in the "alirecorder" group reach that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$alirecord implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("alirecorder", ARouter$$Group$$alirecorder.class);
  }
}
