/*
 * Keeps users and sessions in static maps, hands out ids from 1001 upward, formats the current
 * time, and cuts a list into a page object by the request's 1-based page, size and all flags,
 * reporting a 0-based number.
 */
package com.dorvator.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The state every area shares: users, sessions, ids, clock and paging. */
final class Store {
    static final Map<Long, JSONObject> users = new LinkedHashMap<>();
    static final Map<String, Long> sessions = new HashMap<>();
    private static long lastId = 1000;

    private Store() {}

    static long nextId() {
        return ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject user(long id) {
        JSONObject u = users.get(id);
        if (u == null) throw ApiError.bad("用户不存在");
        return u;
    }

    /** The set kept under key in map, made on first use. */
    static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        Set<V> s = map.get(key);
        if (s == null) map.put(key, s = new LinkedHashSet<>());
        return s;
    }

    /** A Spring Data page of items (newest first when reversed) for a ReqPageModel body. */
    static JSONObject page(Collection<JSONObject> items, JSONObject req, boolean newestFirst) {
        List<JSONObject> all = new ArrayList<>(items);
        if (newestFirst) java.util.Collections.reverse(all);
        int size = req.getIntValue("size");
        if (size <= 0 || req.getBooleanValue("all")) size = Math.max(all.size(), 1);
        int number = req.getBooleanValue("all") ? 0 : Math.max(req.getIntValue("page"), 1) - 1;
        int from = Math.min(number * size, all.size());
        int to = Math.min(from + size, all.size());
        JSONObject p = new JSONObject(true);
        p.put("content", all.subList(from, to));
        p.put("first", number == 0);
        p.put("last", to >= all.size());
        p.put("totalElements", all.size());
        p.put("totalPages", (all.size() + size - 1) / size);
        p.put("number", number);
        p.put("size", size);
        p.put("numberOfElements", to - from);
        return p;
    }
}
