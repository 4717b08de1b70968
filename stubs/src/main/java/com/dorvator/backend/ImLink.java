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

    static void room(String rid, String creatorAccid, String name) {
        ImServer.createChatRoom(rid, creatorAccid, name);
    }

    /** A custom message from the server in chat room rid, as {"type": type, "data": data}. */
    static void roomEvent(String rid, int type, Object data) {
        ImServer.sendChatRoomCustomMessage(rid, null, attachment(type, data));
    }

    static String attachment(int type, Object data) {
        JSONObject a = new JSONObject(true);
        a.put("type", type);
        a.put("data", data);
        return a.toJSONString();
    }
}
