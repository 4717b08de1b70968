/*
 * Registers the activity destinations of the "imentertainment" group into a route table passed in
 * as a map and keyed by path. ARouter$$Root$$imentertainment maps this group's name to this class,
 * and the router reaches loadInto through that mapping. Each entry is built by RouteMeta.build
 * from six things: the route type, the target activity class, a lowercased path, the group name, a
 * map from parameter names to integer type codes, and the values -1 and Integer.MIN_VALUE, which
 * are the same on all ten entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvator.chat.imentertainment.activity.chatroom.AudienceActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.ChatRoomCreateActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.ChatRoomSetActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.ChatRoomSetNameActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.ChatRoomSetPrivateActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.LiveActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.LuckyTableChooseTextActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.LuckyTableCreateActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.VideoChooseActivity;
import com.dorvator.chat.imentertainment.activity.chatroom.VideoPreviewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * All ten routes share the "/imentertainment/chatroom/" prefix. Map.put replaces an existing
 * value, so if a path is repeated here or in another group loaded into the same map, only the last
 * entry is kept.
 */
public class ARouter$$Group$$imentertainment implements IRouteGroup {
  /**
   * Load route meta.
   *
   * @param atlas metas
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's capitals, while the path argument is the same string
    // lowercased: "/imentertainment/chatroom/AudienceActivity" against ".../audienceactivity". A
    // get on atlas matches only the exact key, capitals included.
    atlas.put("/imentertainment/chatroom/AudienceActivity", RouteMeta.build(RouteType.ACTIVITY, AudienceActivity.class, "/imentertainment/chatroom/audienceactivity", "imentertainment", new HashMap<String, Integer>() {{put("audioLiveRoomId", 4); }}, -1, Integer.MIN_VALUE));
    // Passes null instead of a parameter map, so the create screen declares no parameters.
    atlas.put("/imentertainment/chatroom/ChatRoomCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomCreateActivity.class, "/imentertainment/chatroom/chatroomcreateactivity", "imentertainment", null, -1, Integer.MIN_VALUE));
    // The parameter map uses double-brace initialization: an anonymous HashMap subclass whose
    // initializer puts "audioLiveRoom" with code 9. The next two settings entries repeat the same
    // pair.
    atlas.put("/imentertainment/chatroom/ChatRoomSetActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomSetActivity.class, "/imentertainment/chatroom/chatroomsetactivity", "imentertainment", new HashMap<String, Integer>() {{put("audioLiveRoom", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/imentertainment/chatroom/ChatRoomSetNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomSetNameActivity.class, "/imentertainment/chatroom/chatroomsetnameactivity", "imentertainment", new HashMap<String, Integer>() {{put("audioLiveRoom", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/imentertainment/chatroom/ChatRoomSetPrivateActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRoomSetPrivateActivity.class, "/imentertainment/chatroom/chatroomsetprivateactivity", "imentertainment", new HashMap<String, Integer>() {{put("audioLiveRoom", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/imentertainment/chatroom/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/imentertainment/chatroom/liveactivity", "imentertainment", new HashMap<String, Integer>() {{put("audioLiveRoomId", 4); }}, -1, Integer.MIN_VALUE));
    // Declares "defaultItem" with code 8, the only use of that code in this table.
    atlas.put("/imentertainment/chatroom/LuckyTableChooseTextActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyTableChooseTextActivity.class, "/imentertainment/chatroom/luckytablechoosetextactivity", "imentertainment", new HashMap<String, Integer>() {{put("defaultItem", 8); }}, -1, Integer.MIN_VALUE));
    // The room id here is named "userLiveBroadcastRoomId" with code 4, not the "audioLiveRoomId"
    // key used by the audience and live screens.
    atlas.put("/imentertainment/chatroom/LuckyTableCreateActivity", RouteMeta.build(RouteType.ACTIVITY, LuckyTableCreateActivity.class, "/imentertainment/chatroom/luckytablecreateactivity", "imentertainment", new HashMap<String, Integer>() {{put("userLiveBroadcastRoomId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/imentertainment/chatroom/VideoChooseActivity", RouteMeta.build(RouteType.ACTIVITY, VideoChooseActivity.class, "/imentertainment/chatroom/videochooseactivity", "imentertainment", new HashMap<String, Integer>() {{put("userLiveBroadcastRoomId", 4); put("playingVideoGameId", 4); }}, -1, Integer.MIN_VALUE));
    // Each put in the initializer adds one parameter, so this entry declares three: the two code-4
    // ids of the video choose screen plus "videoShowModel" with code 9.
    atlas.put("/imentertainment/chatroom/VideoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPreviewActivity.class, "/imentertainment/chatroom/videopreviewactivity", "imentertainment", new HashMap<String, Integer>() {{put("userLiveBroadcastRoomId", 4); put("playingVideoGameId", 4); put("videoShowModel", 9); }}, -1, Integer.MIN_VALUE));
  }
}
