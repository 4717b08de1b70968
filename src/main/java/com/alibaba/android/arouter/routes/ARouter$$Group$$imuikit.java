/*
 * Registers the one "imuikit" route, mapping "/imuikit/chat/P2PMessageActivity" to
 * P2PMessageActivity with a single parameter, "chatUserModel", of type code 9.
 * ARouter$$Root$$imuikit maps the group name "imuikit" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvator.chat.imuikit.activity.chat.P2PMessageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$imuikit implements IRouteGroup {
  /**
   * Load route meta.
   *
   * @param atlas metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/imuikit/chat/P2PMessageActivity", RouteMeta.build(RouteType.ACTIVITY, P2PMessageActivity.class, "/imuikit/chat/p2pmessageactivity", "imuikit", new HashMap<String, Integer>() {{put("chatUserModel", 9); }}, -1, Integer.MIN_VALUE));
  }
}
