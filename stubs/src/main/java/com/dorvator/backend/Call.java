package com.dorvator.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One request: its body (JSON, form or query fields), its session and the reply cookie. */
final class Call {
    final JSONObject body;
    final String session;
    String setCookie;

    Call(JSONObject body, String session) {
        this.body = body;
        this.session = session;
    }

    /** The signed-in user, or the "未登录" error that sends the app to its login screen. */
    JSONObject me() {
        JSONObject u = meOrNull();
        if (u == null) throw ApiError.notLoggedIn();
        return u;
    }

    JSONObject meOrNull() {
        Long id = session == null ? null : Store.sessions.get(session);
        return id == null ? null : Store.users.get(id);
    }

    long myId() {
        return me().getLongValue("id");
    }

    /** The paged query's params object (never null). */
    JSONObject params() {
        JSONObject p = body.getJSONObject("params");
        return p == null ? new JSONObject() : p;
    }

    String str(String... keys) {
        return str(body, keys);
    }

    long num(String... keys) {
        return num(body, keys);
    }

    static String str(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.get(k) != null) return o.getString(k);
        }
        return null;
    }

    static long num(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.get(k) != null && !"".equals(o.getString(k))) return o.getLongValue(k);
        }
        return 0;
    }

    List<Long> ids(String key) {
        List<Long> out = new ArrayList<>();
        JSONArray a = body.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) out.add(a.getLong(i));
        }
        return out;
    }
}
