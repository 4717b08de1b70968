/*
 * Serializes and parses JSON through one shared default-configured Gson, which is thread-safe and
 * so reused for every call.
 */
package com.dorvator.chat.commonlibs.utils;

import com.google.gson.Gson;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
