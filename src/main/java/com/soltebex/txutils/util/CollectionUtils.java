package com.soltebex.txutils.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class CollectionUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null where the text is no JSON of that type.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The collection as JSON text, for logs.
     */
    public static String toText(Object collection) {
        return gson.toJson(collection);
    }

    /**
     * Any object as JSON text, for logs.
     */
    public static String stringify(Object object) {
        return gson.toJson(object);
    }
}
