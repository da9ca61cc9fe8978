/*
 * Converts between JSON text and objects with one shared Gson, by class or, for generic types, by
 * TypeToken.
 */
package com.soltebex.txutils.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        // Unlike CollectionUtils.fromJson, malformed text throws Gson's exception instead of
        // giving null.
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * For generic types: fromJson(json, new TypeToken&lt;List&lt;Item&gt;&gt;() {}).
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }
}
