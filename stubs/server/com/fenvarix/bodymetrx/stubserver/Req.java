/*
 * One request to the stub server (stands in for what the studio backend, the food search and the
 * Fitbit stand-in read from a request): path segments, the ids after the endpoint's name, and the
 * parameters from the query, a form body, a JSON body or a multipart body alike.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) { this.filename = filename; this.bytes = bytes; }
    }

    /** Ends a request with the endpoint's failure reply carrying this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) { super(message); }
    }

    public final String method;
    public final List<String> segments = new ArrayList<>();
    /** Path segments after the endpoint's name (set by the router). */
    public List<String> ids = new ArrayList<>();
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    /** The body when it is a JSON object, else null. */
    public JsonObject json;
    private final HttpExchange exchange;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        for (String s : exchange.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) segments.add(decode(s));
        }
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type").toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            String contentType = header("Content-Type");
            parseMultipart(body, contentType.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0 && type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                    JsonElement v = en.getValue();
                    params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            }
        }
    }

    public String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** This server's address as the client reached it, for URLs that must point back here. */
    public String base() {
        String host = header("Host");
        if (host.isEmpty()) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** A file name from the data file or an upload path as a URL on this server; "" and full URLs stay as they are. */
    public String fileUrl(String name) {
        if (name == null) return "";
        if (name.isEmpty() || name.contains("://")) return name;
        return base() + "/files/" + name;
    }

    /** The parameter, or "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter, failing with "<label> is required." when it is absent or empty. */
    public String need(String name, String label) {
        String v = p(name);
        if (v.trim().isEmpty()) throw new Fail(label + " is required.");
        return v;
    }

    /** The i-th id after the endpoint's name, or "". */
    public String id(int i) {
        return i < ids.size() ? ids.get(i) : "";
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(decode(pair), "");
            else params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = Arrays.copyOfRange(delimiter, 2, delimiter.length);
        int pos = indexOf(body, first, 0);
        while (pos >= 0) {
            int start = pos + first.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) files.put(name, new Upload(filename, content));
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        for (String part : headers.split(";|\r\n")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
