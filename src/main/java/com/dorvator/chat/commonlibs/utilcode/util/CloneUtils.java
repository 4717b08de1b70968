package com.dorvator.chat.commonlibs.utilcode.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class CloneUtils {

    private static final Gson GSON = new Gson();

    private CloneUtils() {
    }

    /**
     * Deep copy through a JSON round trip, so the elements need not be Serializable.
     */
    public static <T> ArrayList<T> deepCloneList(List<T> data, Class<T> clazz) {
        // A null list gives an empty list, and null elements stay null. Every other element is a
        // new object built by Gson as clazz.
        ArrayList<T> ret = new ArrayList<>();
        if (data == null) return ret;
        for (T item : data) ret.add(item == null ? null : GSON.fromJson(GSON.toJson(item), clazz));
        return ret;
    }
}
