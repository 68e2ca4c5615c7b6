/*
 * Converts objects to and from JSON with one shared Gson instance. toObject takes a reflection
 * Type, so generic targets such as a TypeToken's type work, and the result is returned as the
 * caller's T.
 */
package com.dalletro.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * <p>描述：Gson转换 <p>
 */
public class JSONParser {
    private static final Gson GSON = new Gson();

    public static String toString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Empty or malformed text gives null.
     */
    public static <T> T toObject(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
