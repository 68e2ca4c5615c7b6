package com.dalletro.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's shop server (the backend of http/Api.java), which can't be had: a small
 * working replacement on the JDK's HTTP server and Gson. It keeps its state in memory, seeded from
 * catalog.json beside it, and answers each endpoint under the path that Api.java gives with the
 * JSON of the app's models inside the app's BaseResponse ({code, message, data}). Calls that need a
 * login read the accessToken header; an unknown token answers code 502. SMS codes are printed on
 * the console (the SMS gateway's stand-in).
 *
 * Run: java -cp ... com.dalletro.server.ShopServer [port]   (port 80 by default; the hosts file in
 * stubs/ points the app's server names at this machine).
 */
public class ShopServer {
    public static final int OK = 200;
    public static final int TOKEN_ERROR = 502;
    public static final int FAIL = 500;

    /** One endpoint: returns the answer's data, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().create();

    final ShopData data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Handler> rawRoutes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();
    private HttpServer http;
    private HttpServer https;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    public ShopServer() {
        data = new ShopData();
        EntryApi.register(this);
        AccountApi.register(this);
        BrowseApi.register(this);
        GoodsApi.register(this);
        CartOrderApi.register(this);
        AfterBuyApi.register(this);
        UserApi.register(this);
        MoneyApi.register(this);
        NearbyApi.register(this);
        rawPrefix("/img/", Placeholder::png);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port);
        System.out.println("shop server listening on port " + port);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer();
        server.http = HttpServer.create(new InetSocketAddress(port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        server.https = UserApi.ucHost(server::serve);
        return server;
    }

    public void stop() {
        http.stop(0);
        if (https != null) {
            https.stop(0);
        }
    }

    public ShopData data() {
        return data;
    }

    /** An endpoint answered inside BaseResponse; login: it needs a known accessToken. */
    void on(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    /** An endpoint whose handler writes its own answer (its data is sent as it is). */
    void raw(String path, Handler handler) {
        rawRoutes.put(path, handler);
    }

    /** Whether a call is being answered now. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    /** Like raw, for every path under a prefix. */
    void rawPrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req req = new Req(this, ex);
        Object answer;
        try {
            Handler raw = rawRoutes.get(path);
            for (Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (raw == null && path.startsWith(e.getKey())) {
                    raw = e.getValue();
                }
            }
            if (raw != null) {
                answer = raw.handle(req);
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    System.out.println("404 " + ex.getRequestMethod() + " " + ex.getRequestURI());
                    send(ex, 404, "{\"code\":404,\"message\":\"no such endpoint\"}");
                    return;
                }
                if (route.login && req.user() == null) {
                    throw new Fail(TOKEN_ERROR, "登录已失效，请重新登录");
                }
                answer = envelope(OK, "success", route.handler.handle(req));
            }
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(FAIL, "服务器错误", null);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        if (answer instanceof byte[]) {
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
            ex.sendResponseHeaders(200, ((byte[]) answer).length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write((byte[]) answer);
            }
            return;
        }
        send(ex, 200, answer instanceof String ? (String) answer : GSON.toJson(publicView(GSON.toJsonTree(answer))));
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    /** A copy without the keys that start with "_" (passwords, codes and the like stay inside). */
    static JsonElement publicView(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    o.add(en.getKey(), publicView(en.getValue()));
                }
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(publicView(x));
            }
            return a;
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
