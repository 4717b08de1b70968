/*
 * Singleton of typed getters over a Map<String, Object>. Each getter returns its default when the
 * map is null or the key is absent, and otherwise converts or type-checks the entry. The numeric
 * getters go through String.valueOf and Double.valueOf, so numbers and numeric strings both work.
 * parseLimit shortens text with a trailing "...".
 */
package com.dorvator.chat.commonlibs.utils;

import com.dorvator.chat.commonlibs.model.chatroom.game.GuessResult;
import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.util.Map;

public class ParseUtils {
    private static final Object s_lock = new Object();
    private static volatile ParseUtils parse = null;

    private ParseUtils() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under s_lock stops two threads from each creating one.
     */
    public static ParseUtils getInstance() {
        if (parse == null) {
            synchronized (s_lock) {
                if (parse == null)
                    parse = new ParseUtils();
            }
        }
        return parse;
    }

    /**
     * Only a boxed Integer passes; a Long, Double or numeric string yields defValue.
     */
    public int parse(Object obj, int defValue) {
        if (obj instanceof Integer) {
            return (int) obj;
        }
        return defValue;
    }

    public long parse(Map<String, Object> map, String key, long defObj) {
        if (map == null)
            return defObj;

        Object result = map.get(key);
        if (result == null)
            return defObj;

        String objectStr = String.valueOf(result);
        // Both 7 and "7.9" pass through Double, and longValue truncates toward zero, so "7.9"
        // gives 7; a non-numeric string throws NumberFormatException.
        return Double.valueOf(objectStr).longValue();
    }

    public int parse(Map<String, Object> map, String key, int defObj) {
        if (map == null)
            return defObj;

        Object result = map.get(key);
        if (result == null)
            return defObj;

        String objectStr = String.valueOf(result);
        // intValue narrows the double, so values beyond the int range clamp to Integer.MAX_VALUE
        // or MIN_VALUE.
        return Double.valueOf(objectStr).intValue();
    }

    public boolean parse(Map<String, Object> map, String key, boolean defObj) {
        if (map == null)
            return defObj;

        Object result = map.get(key);
        if (result == null)
            return defObj;

        // Only a real Boolean counts; the string "true" yields defObj.
        if (result instanceof Boolean) {
            return (boolean) result;
        }
        return defObj;
    }

    /**
     * Keeps the first five characters and appends "...": "abcdefg" gives "abcde...". Null or empty
     * input comes back as is.
     */
    public String parseLimit(String content) {
        if (EmptyUtils.isNotEmpty(content)) {
            if (content.length() > 5) {
                content = content.substring(0, 5);
                content = content + "...";
            }
        }
        return content;
    }

    public String parseLimit(String content, int limit) {
        if (EmptyUtils.isNotEmpty(content)) {
            if (content.length() > limit) {
                content = content.substring(0, limit);
                content = content + "...";
            }
        }
        return content;
    }

    public String parse(Map<String, Object> map, String key, String defObj) {
        if (map == null)
            return defObj;

        Object result = map.get(key);
        if (result == null)
            return defObj;

        if (result instanceof String)
            return (String) result;

        return defObj;
    }

    public GuessResult parse(Map<String, Object> map, String key, GuessResult defObj) {
        if (map == null)
            return defObj;

        Object result = map.get(key);
        // Only a non-empty String entry is converted from JSON via GsonUtils; any other type
        // yields defObj.
        if (result instanceof String) {
            String resultString = (String) result;
            if (EmptyUtils.isNotEmpty(resultString)) {
                return GsonUtils.toObject(resultString, GuessResult.class);
            }
        }
        return defObj;
    }
}
