/*
 * Converts JSON text to objects and back with a single Gson created once; toJson and toJsonString
 * give identical output.
 */
package cn.telvobex.support.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects through one shared Gson.
 */
public final class JsonUtils {
    /**
     * Gson instances are thread-safe, so this one serves every caller.
     */
    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
