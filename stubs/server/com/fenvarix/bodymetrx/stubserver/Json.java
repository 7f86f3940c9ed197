/*
 * JSON building helpers for the stub server's replies (part of the studio backend, food search and
 * Fitbit stand-ins).
 */
package com.fenvarix.bodymetrx.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

final class Json {

    private Json() {}

    /** An object from key, value pairs; values are JsonElements, Strings, Numbers or Booleans. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    static <T> JsonArray arr(Iterable<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(f.apply(item));
        return a;
    }

    /** The usual reply of a request that changed something: {"status": true, "msg": msg}. */
    static JsonObject ok(String msg) {
        return obj("status", true, "msg", msg);
    }

    /** A number as the backend writes amounts: "150", "12.5". */
    static String num(double d) {
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
