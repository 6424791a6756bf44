/*
 * Shares one Gson instance for all JSON work; parsing turns null, empty or malformed input into
 * null instead of throwing.
 */
package com.welvevan.aohang193.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    /**
     * 解析失败或内容为空时返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // The cast to Type sends the call to the Type overload, so both forms share the same
        // empty-input and parse-error handling.
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
