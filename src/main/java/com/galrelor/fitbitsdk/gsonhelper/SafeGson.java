package com.galrelor.fitbitsdk.gsonhelper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One shared plain Gson. fromJson gives null instead of throwing when the text is missing or
 * malformed.
 */
public final class SafeGson {

    private static final Gson GSON = new Gson();

    private SafeGson() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
