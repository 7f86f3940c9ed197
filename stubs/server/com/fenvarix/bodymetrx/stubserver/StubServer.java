/*
 * The stub server: stands in, on a free loopback port of this JVM, for the studio backend (every
 * endpoint the app calls, routed on the endpoint's name), the USDA FoodData Central food search
 * (/fdc/v1/foods/search) and Fitbit's sign-in and Web API (/oauth2/..., /1/user/-/profile.json).
 * It also serves the files its replies link to (/files/NAME from stubs/server/files: a PDF, PNGs
 * and an MP4; /files/uploads/... from staff uploads).
 *
 * Use: StubServer server = StubServer.start(); then point the app at server.baseUrl() with the
 * system property "bodymetrx.server"; server.stop() at the end.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {

    /** A backend endpoint: computes the JSON reply from the store and the request. */
    public interface Endpoint { JsonElement handle(Req r); }

    /** A reply with its own status code, type and headers (files, food search, Fitbit). */
    public static class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }

        static Reply json(int code, JsonElement body) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Endpoints that carry the salon id as the first id after their name instead of a salon_id parameter. */
    private static final Set<String> SALON_IN_PATH =
            Set.of("user_login", "userregister", "user_forgot_password", "wsexercises", "send_staff_message_to_client");

    private final Path dir;
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Endpoint> backend = new HashMap<>();
    private final Map<String, Function<String, JsonElement>> failures = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final FoodSearchStandIn foodSearch;
    private final FitbitStandIn fitbit;

    /** Starts on a free loopback port with the data under stubs/server of the working directory (the project dir). */
    public static StubServer start() throws IOException {
        return start(Paths.get("stubs", "server"));
    }

    /** Starts on a free loopback port with the data and files under dir. */
    public static StubServer start(Path dir) throws IOException {
        return new StubServer(dir);
    }

    private StubServer(Path dir) throws IOException {
        this.dir = dir;
        store = Store.load(dir.resolve("data/studio.json"));
        foodSearch = new FoodSearchStandIn(dir.resolve("data/foods.json"));
        fitbit = new FitbitStandIn(store);
        new AccountEndpoints(store).addTo(this);
        new GoalEndpoints(store).addTo(this);
        new WorkoutEndpoints(store).addTo(this);
        new ActivityEndpoints(store, fitbit).addTo(this);
        new MealEndpoints(store).addTo(this);
        new StaffEndpoints(store).addTo(this);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** For example http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public Store store() { return store; }

    /** "METHOD /path" of every request so far, oldest first. */
    public List<String> requests() {
        synchronized (store) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void on(String name, Endpoint endpoint) { backend.put(name, endpoint); }

    /** A failure reply of another shape than {"status": false, "msg": ..., "message": ...}. */
    void onFail(String name, Function<String, JsonElement> failure) { failures.put(name, failure); }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (store) {
                requests.add(r.method + " " + ex.getRequestURI().getPath());
                reply = route(r);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) throws IOException {
        List<String> s = r.segments;
        String path = String.join("/", s);
        if (path.equals("fdc/v1/foods/search")) return foodSearch.search(r);
        if (path.equals("oauth2/authorize")) return fitbit.authorize(r);
        if (path.equals("oauth2/token")) return fitbit.token(r);
        if (s.size() == 4 && s.get(0).equals("1") && s.get(1).equals("user") && s.get(3).equals("profile.json")) {
            return fitbit.profile(r, s.get(2));
        }
        if (!s.isEmpty() && s.get(0).equals("files")) return file(String.join("/", s.subList(1, s.size())));
        for (int i = 0; i < s.size(); i++) {
            String name = s.get(i);
            Endpoint endpoint = backend.get(name);
            if (endpoint == null) continue;
            r.ids = new ArrayList<>(s.subList(i + 1, s.size()));
            try {
                String salon = r.params.containsKey("salon_id") ? r.p("salon_id") : SALON_IN_PATH.contains(name) ? r.id(0) : "";
                if (!salon.isEmpty() && !salon.equals(store.salon.id)) throw new Req.Fail("Unknown salon.");
                return Reply.json(200, endpoint.handle(r));
            } catch (Req.Fail f) {
                Function<String, JsonElement> failure = failures.get(name);
                return Reply.json(200, failure != null ? failure.apply(f.getMessage())
                        : Json.obj("status", false, "msg", f.getMessage(), "message", f.getMessage()));
            }
        }
        return Reply.json(404, Json.obj("status", false, "msg", "Unknown endpoint: /" + path));
    }

    private Reply file(String name) throws IOException {
        byte[] bytes = store.uploads.get(name);
        if (bytes == null) {
            Path files = dir.resolve("files").toAbsolutePath().normalize();
            Path f = files.resolve(name).normalize();
            if (!f.startsWith(files) || !Files.isRegularFile(f)) {
                return new Reply(404, "text/plain; charset=utf-8", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
            }
            bytes = Files.readAllBytes(f);
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".mp4") ? "video/mp4"
                : "application/octet-stream";
        return new Reply(200, type, bytes);
    }
}
