package com.dorvator.backend;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImServer;

/** What the backend tells the IM replacement: accounts, rooms, notices and room events. */
final class ImLink {
    /** The system account that sends notices. */
    private static final String ADMIN = "admin";

    private ImLink() {}

    static void account(JSONObject user) {
        ImServer.createAccount(user.getString("accid"), user.getJSONObject("yunxinAccount").getString("token"),
                user.getString("nickname"), user.getString("avatarUrl"));
    }

    static void notice(JSONObject from, JSONObject to, String type, JSONObject notice) {
        boolean praise = type.endsWith("Thumb");
        ImServer.sendCustomMessage(ADMIN, to.getString("accid"), attachment(praise ? 201 : 200, notice));
    }

    /** Tells target that source followed (202), unfollowed (203), unblocked (204) or blocked (205) them. */
    static void relation(int type, JSONObject source, JSONObject target) {
        long s = source.getLongValue("id"), t = target.getLongValue("id");
        JSONObject r = new JSONObject(true);
        r.put("sourceUserId", s);
        r.put("targetUserId", t);
        r.put("sourceUserAccid", source.getString("accid"));
        r.put("targetUserAccid", target.getString("accid"));
        r.put("isInUserBlackList", UserApi.blocked(t, s));
        r.put("isInTargetUserBlackList", UserApi.blocked(s, t));
        r.put("userFavorSnapshot", UserApi.favor(t, s));
        ImServer.sendCustomNotification(source.getString("accid"), target.getString("accid"),
                attachment(type, new JSONObject().fluentPut("params", r)));
    }

    static void room(String rid, String creatorAccid, String name) {
        ImServer.createChatRoom(rid, creatorAccid, name);
    }

    /** Removes accid from chat room rid (the room closed under them). */
    static void leaveRoom(String rid, String accid) {
        ImServer.kickChatRoomMember(rid, accid);
    }

    /** A custom message from the server in chat room rid, as {"type": type, "data": data}. */
    static void roomEvent(String rid, int type, Object data) {
        ImServer.sendChatRoomCustomMessage(rid, null, attachment(type, data));
    }

    private static String attachment(int type, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("type", type);
        a.put("data", data);
        return a.toJSONString();
    }
}
